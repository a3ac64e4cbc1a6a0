/*
 * Holds a list of order entries as public fields with no accessors, each entry nesting its own
 * goods list.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * 结算单、 咨询记录
 */
public class OrderBean implements Serializable {

    public List<DataBean> data;

    /**
     * An inner rather than static class, so each DataBean is tied to an OrderBean instance, and
     * serializing it also writes that enclosing object.
     */
    public class DataBean implements Serializable {
        public String order_id;
        public String order_sn;
        public String order_amount;
        public String distribut_time;
        public String create_time;

        public String refund_money;
        public String score;

        public String buyer_id;
        public String buyer_mobile;
        public String buyer_name;
        public String sum;

        public List<OrderGoods> order_goods;

        public class OrderGoods implements Serializable {
            public String goods_name;
            public String goods_num;
            public String goods_price;
            public String goods_cover;


        }
    }
}
