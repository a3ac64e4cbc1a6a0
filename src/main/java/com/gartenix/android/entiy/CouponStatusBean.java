/*
 * Holds one page of coupons: total and data are set apart, and nothing here ties total to the size
 * of data. Each row is a DataBean with id, type, texts, counts and a send window. The page and its
 * rows are Serializable, so a whole page can be passed as one value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of coupons of one status.
 */
public class CouponStatusBean implements Serializable {

    private int total;
    /**
     * Null until setData is called, so callers iterating it must check first.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon; send times are in seconds, state is the end reason.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int type;
        private String name;
        private String introduce;
        private String content;
        private String state;
        /**
         * create_num is text while send_num is an int, so comparing the two needs create_num
         * parsed first.
         */
        private String create_num;
        private int send_num;
        /**
         * Seconds, so multiply by 1000 before building a java.util.Date, e.g. 1546874091 becomes
         * 1546874091000 ms.
         */
        private long send_start_time;
        private long send_end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreate_num() {
            return create_num;
        }

        public void setCreate_num(String create_num) {
            this.create_num = create_num;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public long getSend_start_time() {
            return send_start_time;
        }

        public void setSend_start_time(long send_start_time) {
            this.send_start_time = send_start_time;
        }

        public long getSend_end_time() {
            return send_end_time;
        }

        public void setSend_end_time(long send_end_time) {
            this.send_end_time = send_end_time;
        }
    }
}
