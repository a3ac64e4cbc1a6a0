/*
 * Holds one tag as an int id, a label_name string and an int check, all set and read through plain
 * accessors. check is not limited to any set of values.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class TagListBean implements Serializable {

    private int id;
    private String label_name;
    private int check;

    public int getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public int getCheck() {
        return check;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
