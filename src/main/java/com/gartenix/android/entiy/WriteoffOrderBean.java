/*
 * Holds the orders matching one take-goods code as a three-level tree: the outer bean lists
 * DataBean orders, and each order lists OrderGoodsBean goods lines. Unlike the paged beans there
 * is no total field, so the list is the whole result. Every level is Serializable, so the tree can
 * be passed as one value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Orders found by a take-goods code.
 */
public class WriteoffOrderBean implements Serializable {

    /**
     * Can hold several orders for one code; null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order; create_time is in seconds.
     */
    public static class DataBean implements Serializable {
        private int order_id;
        private String order_sn;
        /**
         * Seconds, not milliseconds: multiply by 1000 before building a Date, or format it through
         * DateUtils.timestampToDate.
         */
        private long create_time;
        private String consignee;
        private String consignee_phone;
        /**
         * May be null or empty; each entry is one goods line with cover, name, price and count.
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

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * One goods line of the order.
         */
        public static class OrderGoodsBean implements Serializable {
            private String goods_cover;
            private String goods_name;
            /**
             * Price is text but the count is an int, so a line total needs goods_price parsed,
             * e.g. "2.50" times 3 gives 7.50.
             */
            private String goods_price;
            private int goods_num;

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

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
