/*
 * Carries one order: buyer details, times, amounts, status and a list of ordered goods held as
 * OrderGoodsBean entries. Each field has a plain getter and setter, and create_time is the only
 * field with two setters, one taking a long and one taking an int. Amounts, counts and most times
 * are Strings, so any math on them needs parsing first. The goods list is stored as the reference
 * passed in, so a caller that changes that list afterwards changes what this order returns.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class DataOrderBean implements Serializable {

    private String buyer_id;
    private String buyer_mobile;
    private String buyer_name;
    private String confirm_time;
    private String consignee_address;
    /**
     * A long, unlike the String times beside it, so it can hold values beyond the int range; both
     * setCreate_time overloads write it.
     */
    private long create_time;
    private String delivery_code;
    private String distribut_time;
    /**
     * Amount as text; it can be compared with sum, also a String, only after both are parsed.
     */
    private String order_amount;
    /**
     * Null until setOrder_goods runs, so a caller iterating it must check for null first.
     */
    private List<OrderGoodsBean> order_goods;
    private String order_id;
    private String order_sn;
    private String status;
    private String sum;

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDelivery_code() {
        return delivery_code;
    }

    public String getDistribut_time() {
        return distribut_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getSum() {
        return sum;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    /**
     * Java picks this overload when the argument is a long; an int argument picks the overload
     * further down instead.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_code(String delivery_code) {
        this.delivery_code = delivery_code;
    }

    public void setDistribut_time(String distribut_time) {
        this.distribut_time = distribut_time;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * An int argument matches this overload exactly and is widened to long on assignment, so
     * setCreate_time(5) and setCreate_time(5L) leave the same stored value, 5.
     */
    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    /**
     * Static nested class, so it can be built without an outer order. It implements
     * Serializable, so an order with a non-empty goods list can be serialized with Java serialization.
     */
    public static class OrderGoodsBean implements Serializable {

        private String goods_cover;
        private String goods_name;
        /**
         * Quantity as a String, so a line total from goods_num and goods_price needs both parsed
         * first; for example "2" and "3.50" give 7.00.
         */
        private String goods_num;
        private String goods_price;

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
