/*
 * Holds a user_name, a name and a long use_time, each read and written only through its own getter
 * and setter. The string fields stay null and use_time stays 0 until set.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class RecordBean implements Serializable {

    private String user_name;
    private String name;
    private long use_time;

    public String getName() {
        return name;
    }

    public long getUse_time() {
        return use_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
