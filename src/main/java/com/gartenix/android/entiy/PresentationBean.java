/*
 * Holds a page of entries as public fields; DataBean is an inner class, so each entry belongs to a
 * PresentationBean instance.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class PresentationBean implements Serializable{

    public int current_page;
    public int total;
    public int last_page;

    public List<DataBean> data;

    public class DataBean implements Serializable{
        public int id;
        public String state;
        public String price;
        public String content;
        public String create_time;
    }
}
