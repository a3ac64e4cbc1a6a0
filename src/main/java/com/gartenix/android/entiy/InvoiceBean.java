/*
 * Holds an invoice as a tree of nested holders: the top level carries an image, a mobile number,
 * logistics, the order, the store and a list of goods lines. OrderBean in turn holds the
 * consignee, a remark, a total and a list of DiscountBean entries, each a name with a fee. Every
 * type has plain getters and setters and no other logic. All implement Serializable, so the tree
 * can go through Java serialization when the lists passed in are serializable too.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class InvoiceBean implements Serializable {

    private String img;
    private LogisticsBean logistics;
    private String mobile;
    /**
     * Null until setOrder runs, so reaching the consignee or the discounts means checking order
     * first, then the inner field.
     */
    private OrderBean order;
    private StoreBean store;
    /**
     * GoodsBean here means the nested InvoiceBean.GoodsBean further down, which shadows the
     * package's own GoodsBean class inside this class; the two are unrelated types.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getImg() {
        return img;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public String getMobile() {
        return mobile;
    }

    public OrderBean getOrder() {
        return order;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class LogisticsBean implements Serializable {

        private String address;
        /**
         * Both times here are Strings, so ordering or comparing them needs parsing.
         */
        private String get_time;
        private String order_time;

        public String getAddress() {
            return address;
        }

        public String getGet_time() {
            return get_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }
    }

    public static class OrderBean implements Serializable {

        private ConsigneeBean consignee;
        private String remark;
        /**
         * Text, not a number, and it is not computed from the goods or discounts here.
         */
        private String total;
        /**
         * Each entry pairs a name with a fee String, so summing discounts requires parsing each
         * fee; for example "1.50" and "2.00" sum to 3.50.
         */
        private List<DiscountBean> discount;

        public ConsigneeBean getConsignee() {
            return consignee;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotal() {
            return total;
        }

        public void setConsignee(ConsigneeBean consignee) {
            this.consignee = consignee;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ConsigneeBean implements Serializable {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class DiscountBean implements Serializable {

            private String fee;
            private String name;

            public String getFee() {
                return fee;
            }

            public String getName() {
                return name;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class StoreBean implements Serializable {

        private String name;
        private String no;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }

    /**
     * Only three fields: name, an int num and a String price, so a line amount needs price parsed;
     * for example num 3 with "2.00" gives 6.00.
     */
    public static class GoodsBean implements Serializable {

        private String name;
        private int num;
        private String price;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
