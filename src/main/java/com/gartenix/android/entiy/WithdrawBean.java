/*
 * Holds a page of withdrawal records: total is set apart from the data list, and each DataBean
 * keeps price, state, content and create_time as text.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of withdrawal records.
 */
public class WithdrawBean implements Serializable {

    private int total;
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
     * One withdrawal: amount, state text, title and time text.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as text and shown as given; summing amounts needs parsing first.
         */
        private String price;
        private String state;
        private String content;
        /**
         * Already text, unlike the second-based long create_time of WriteoffOrderBean, so it can
         * be shown without conversion.
         */
        private String create_time;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
