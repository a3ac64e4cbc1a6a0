/*
 * Pairs an int id with a label name as a Serializable value; id defaults to 0 and label_name to
 * null, and neither setter checks its input.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class OneTagBean implements Serializable{

    /**
     * id : 17
     * label_name : 一只老虎
     */

    private int id;
    private String label_name;

    public int getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
