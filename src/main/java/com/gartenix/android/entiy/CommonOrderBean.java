/*
 * One page of orders with a total but, unlike the comment and campaign pages, no last page number.
 * Each DataBean is a flat order record holding its goods lines as nested OrderGoodsBean items.
 * Types vary field by field: money is text, counts and codes are ints, flags come as String or
 * boolean, and times are either long seconds or preformatted text. No field is checked or
 * converted here.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders of one status.
 */
public class CommonOrderBean implements Serializable {

    /**
     * With no last page, a loader can only stop paging by comparing the rows it has against this
     * total.
     */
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
     * One order with its buyer, delivery, amounts and goods; times are in seconds.
     */
    public static class DataBean implements Serializable {
        private int order_id;
        private String order_sn;
        /**
         * Seconds; multiply by 1000L for millisecond APIs, since a plain int multiply would
         * overflow.
         */
        private long create_time;
        /**
         * status is text and status_sort a separate int; nothing here keeps the two consistent.
         */
        private String status;
        private int status_sort;
        private String store_type;
        /**
         * distribut_type is an int code, distribut_time a ready-made string, and
         * distribut_end_time a long in seconds, so only the last takes part in time arithmetic.
         */
        private int distribut_type;
        private String distribut_time;
        private long distribut_end_time;
        /**
         * The buyer's name and mobile are kept apart from the consignee fields below, and the two
         * pairs may differ.
         */
        private String buyer_name;
        private String buyer_mobile;
        /**
         * An int count held alongside the goods list; nothing here ties it to order_goods.size().
         */
        private int sum;
        private String consignee;
        private String consignee_phone;
        private String consignee_address;
        /**
         * An int here, though the campaign bean's field of the same name is a String.
         */
        private int is_audit;
        /**
         * Text rather than a boolean, so testing it means comparing strings; is_reminder, just
         * below, is a real boolean.
         */
        private String is_urgent;
        private boolean is_reminder;
        /**
         * A float, so fractional scores such as 4.5 are kept.
         */
        private float score;
        /**
         * Money arrives as text; parse it, for example new BigDecimal("12.50"), before doing
         * arithmetic, and allow for null.
         */
        private String order_amount;
        private String refund_money;
        private String user_note;
        /**
         * Free text from the buyer and from the rejection, stored as it comes and possibly null.
         */
        private String reject_reason;
        /**
         * No initializer, so it stays null until set; check it before iterating.
         */
        private List<OrderGoodsBean> order_goods;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStatus_sort() {
            return status_sort;
        }

        public void setStatus_sort(int status_sort) {
            this.status_sort = status_sort;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public int getDistribut_type() {
            return distribut_type;
        }

        public void setDistribut_type(int distribut_type) {
            this.distribut_type = distribut_type;
        }

        public String getDistribut_time() {
            return distribut_time;
        }

        public void setDistribut_time(String distribut_time) {
            this.distribut_time = distribut_time;
        }

        public long getDistribut_end_time() {
            return distribut_end_time;
        }

        public void setDistribut_end_time(long distribut_end_time) {
            this.distribut_end_time = distribut_end_time;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public void setConsignee_phone(String consignee_phone) {
            this.consignee_phone = consignee_phone;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public int getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(int is_audit) {
            this.is_audit = is_audit;
        }

        public String getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(String is_urgent) {
            this.is_urgent = is_urgent;
        }

        public boolean getIs_reminder() {
            return is_reminder;
        }

        public void setIs_reminder(boolean is_reminder) {
            this.is_reminder = is_reminder;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public String getUser_note() {
            return user_note;
        }

        public void setUser_note(String user_note) {
            this.user_note = user_note;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * One goods line of an order.
         */
        public static class OrderGoodsBean implements Serializable {
            /**
             * The cover, name and price are text; the price must be parsed before any sum is
             * taken.
             */
            private String goods_cover;
            private String goods_name;
            private String goods_price;
            /**
             * A double, so String.valueOf(2.0) prints "2.0"; format it before showing a whole
             * count.
             */
            private double goods_num;

            public String getGoods_cover() {
                return goods_cover;
            }

            public void setGoods_cover(String goods_cover) {
                this.goods_cover = goods_cover;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public double getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(double goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
