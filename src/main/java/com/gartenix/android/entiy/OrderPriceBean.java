/*
 * Holds order pricing: an id, an urgent flag and price, a mod_type, and several amounts, some kept
 * as doubles and some as Strings. Accessors pass values through unchanged, and clear() resets only
 * the id.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class OrderPriceBean implements Serializable {

    /**
     * is_urgent : 0
     * urgent_price : 5
     * distribut_fee : 1.00
     * activity : 2.00
     * total_price : 8988.00
     * order_amount : 8987.00
     * coupon_price : 0.00
     */
    private int id;
    private int is_urgent;
    private double urgent_price;
    /**
     * distribut_fee, order_amount and coupon_price are text while urgent_price, total_price and
     * activity are doubles, so combining them needs Double.parseDouble on the texts. Doubles hold
     * decimals such as 0.1 only approximately.
     */
    private String distribut_fee;
    private double total_price;
    private String order_amount;
    private String coupon_price;
    private int mod_type;
    private double activity;

    /**
     * Sets id back to 0 through setId; is_urgent, mod_type and every amount keep their current
     * values.
     */
    public void clear(){
        setId(0);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Stores any int; no range is checked.
     */
    public void setMod_type(int mod_type){
        this.mod_type = mod_type;
    }

    public int getMod_type(){
        return mod_type;
    }

    public int getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(int is_urgent) {
        this.is_urgent = is_urgent;
    }

    public double getUrgent_price() {
        return urgent_price;
    }

    public void setUrgent_price(double urgent_price) {
        this.urgent_price = urgent_price;
    }

    public String getDistribut_fee() {
        return distribut_fee;
    }

    public void setDistribut_fee(String distribut_fee) {
        this.distribut_fee = distribut_fee;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public double getActivity(){
        return activity;
    }

    public void setActivity(double activity){
        this.activity = activity;
    }
}
