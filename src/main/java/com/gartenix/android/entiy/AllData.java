/*
 * Serializable holder for four summary figures: order sum, order amount, user count and fee. All
 * are kept as strings, so any arithmetic or numeric formatting needs them parsed first, and a
 * field never set stays null.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class AllData implements Serializable {
    private String order_sum;
    private String order_amount;
    private String user_count;
    private String fee;

    public String getOrder_sum() {
        return order_sum;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getUser_count() {
        return user_count;
    }

    public String getFee() {
        return fee;
    }

    public void setOrder_sum(String order_sum) {
        this.order_sum = order_sum;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
