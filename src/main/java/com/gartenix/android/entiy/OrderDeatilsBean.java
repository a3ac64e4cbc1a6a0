/*
 * Describes one order: price fields, buyer and address text, and a list of GoodsInfoBean lines,
 * each a small record of price, name, image, discount and quantity. All money and quantity values
 * are Strings, so nothing here adds them up or checks them against each other, and any arithmetic
 * needs parsing first. Getters return stored values directly and setters overwrite them without
 * checks. The goods list reference is shared rather than copied.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class OrderDeatilsBean implements Serializable{

    /**
     * distribut_fee, total_price, coupon_price, activity and order_amount are independent texts.
     * For example, total_price is not computed from the goods lines or fees, so changing one
     * leaves the others as they were.
     */
    private String distribut_fee;
    private String order_sn;
    private String total_price;
    private String buyer_name;
    private String consignee_address;
    private String user_note;
    private String coupon_price;
    private String activity;
    /**
     * id is the only int among the order fields and is 0 until set, while order_sn is text.
     */
    private int id;
    private String order_amount;
    private String create_time;
    private String paytype;
    /**
     * goods_info stays null until setGoods_info runs, so callers iterating it must handle null as
     * well as an empty list.
     */
    private List<GoodsInfoBean> goods_info;

    public String getDistribut_fee() {
        return distribut_fee;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getUser_note() {
        return user_note;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getActivity() {
        return activity;
    }

    public int getId() {
        return id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPaytype() {
        return paytype;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setDistribut_fee(String distribut_fee) {
        this.distribut_fee = distribut_fee;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Serializable like the outer class, so an order with a non-empty goods_info list can be
     * serialized.
     */
    public static class GoodsInfoBean implements Serializable {
        private String goods_price;
        private String name;
        private String img;
        private String goods_discount;
        /**
         * goods_num is text like the prices. Integer.parseInt("3") gives 3, while null or
         * non-numeric text throws NumberFormatException.
         */
        private String goods_num;

        public String getGoods_price() {
            return goods_price;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_discount() {
            return goods_discount;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setGoods_discount(String goods_discount) {
            this.goods_discount = goods_discount;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }
}
