/*
 * Carries one period's chart figures: all holds the points as strings in list order, content holds
 * the summary totals, and both travel together as one Serializable value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Figures of one day or month: the points of the chart in "all" and the totals in "content".
 */
public class DataChart implements Serializable {

    /**
     * Points are strings, so a chart must parse each one to a number before plotting it.
     */
    private List<String> all;
    private ContentBean content;

    public List<String> getAll() {
        return all;
    }

    public void setAll(List<String> all) {
        this.all = all;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Totals: sales, net profit, order count and member count.
     */
    public static class ContentBean implements Serializable {
        /**
         * Amounts and user_count are text and only order_sum is an int, so only order_sum can be
         * used in arithmetic without parsing.
         */
        private String order_amount;
        private String fee;
        private int order_sum;
        private String user_count;

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public int getOrder_sum() {
            return order_sum;
        }

        public void setOrder_sum(int order_sum) {
            this.order_sum = order_sum;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }
    }
}
