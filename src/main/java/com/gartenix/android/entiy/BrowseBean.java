/*
 * One page of a paged visit list: count, current_page, last_page, per_page and total describe the
 * page, and data holds its rows as DataBean entries. Both classes are Serializable, so a page and
 * its rows can be serialized together; every field is plain get/set with no checks.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class BrowseBean implements Serializable {

    /**
     * count : 2
     * current_page : 1
     * last_page : 1
     * per_page : 10
     * total : 2
     */

    private int count;
    private int current_page;
    private int last_page;
    private int per_page;
    /**
     * total and count are separate fields, and nothing here ties either of them to data.size().
     */
    private int total;
    /**
     * Stays null until setData is called; nothing here substitutes an empty list.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must be Serializable itself, since serializing the outer class also serializes every entry
     * in its data list.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 18
         * shop_id : 1
         * num : 1
         * visit_time : 1530774964
         */

        private int id;
        private String user_id;
        private int shop_id;
        private int num;
        /**
         * Boxed Long, so a missing visit time stays null, and unboxing it to a primitive long
         * would then throw.
         */
        private Long visit_time;
        private String user_name;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getNum() {
            return num;
        }

        public Long getVisit_time() {
            return visit_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setVisit_time(Long visit_time) {
            this.visit_time = visit_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
