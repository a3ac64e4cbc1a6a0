package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * A goods brand, also used for the id/name pairs of the sort options.
 */
public class BrandBean implements Serializable {

    /**
     * Shared by brands and sort options, so a field added here appears in both.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
