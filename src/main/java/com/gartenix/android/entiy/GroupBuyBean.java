/*
 * Holds a page of orders: a total and a list of DataBean entries, each with buyer details, times,
 * amounts, flags and its own list of ordered goods. Every type here is a plain holder with a
 * getter and setter per field and no other logic. The goods entries use
 * GroupBuyBean.DataBean.OrderGoodsBean, a class separate from DataOrderBean.OrderGoodsBean even
 * though both have the same four String fields, so an entry of one type cannot be put in a list of
 * the other. All three types implement Serializable.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class GroupBuyBean implements Serializable {

    /**
     * Declared as Object, so it can hold a number, a String or anything else, and callers must
     * test its type before use. Java serialization of this bean throws NotSerializableException if
     * it holds an object that is not Serializable.
     */
    private Object total;
    /**
     * Null until setData runs; the list is kept as passed in, not copied.
     */
    private List<DataBean> data;

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order inside the list. Unlike DataOrderBean, the ids, times and sum here are ints, and
     * the address is an Object. It implements Serializable so that the outer bean can be serialized
     * with a non-null data list.
     */
    public static class DataBean implements Serializable {

        private int buyer_id;
        private String buyer_mobile;
        private String buyer_name;
        private int confirm_time;
        /**
         * An Object like total above, so the same type check and the same serialization rule apply
         * to it.
         */
        private Object consignee_address;
        private int create_time;
        private String delivery_code;
        private String distribut_time;
        /**
         * An int flag, while is_urgent beside it is a String, so a test written for one cannot be
         * reused for the other.
         */
        private int is_busy;
        private String is_urgent;
        private String order_amount;
        /**
         * An int id, while DataOrderBean keeps order_id as a String, so copying between the two
         * needs a conversion.
         */
        private int order_id;
        private String order_sn;
        private String status;
        /**
         * An int here, though the sum in DataOrderBean is a String.
         */
        private int sum;
        private List<OrderGoodsBean> order_goods;

        public int getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(int buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public int getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(int confirm_time) {
            this.confirm_time = confirm_time;
        }

        public Object getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(Object consignee_address) {
            this.consignee_address = consignee_address;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public void setDelivery_code(String delivery_code) {
            this.delivery_code = delivery_code;
        }

        public String getDistribut_time() {
            return distribut_time;
        }

        public void setDistribut_time(String distribut_time) {
            this.distribut_time = distribut_time;
        }

        public int getIs_busy() {
            return is_busy;
        }

        public void setIs_busy(int is_busy) {
            this.is_busy = is_busy;
        }

        public String getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(String is_urgent) {
            this.is_urgent = is_urgent;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * Same four String fields as DataOrderBean.OrderGoodsBean, but a distinct type nested two
         * levels down. goods_num and goods_price must be parsed before computing a line total; for
         * example "3" and "2.00" give 6.00.
         */
        public static class OrderGoodsBean implements Serializable {

            private String goods_cover;
            private String goods_name;
            private String goods_num;
            private String goods_price;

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

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
