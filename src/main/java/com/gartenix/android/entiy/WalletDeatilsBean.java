/*
 * Carries a wallet statement in three layers. The outer bean holds earlMonth, earlDay and a text
 * wallet amount, DataBeanX holds the paging counters and a list of entries, and each DataBean
 * records one entry's buyer, order, price and type fields. The layout matches SalesDeatilsTwoBean,
 * except that the outer amount is wallet rather than total_sale. Its entries also use price
 * instead of sale_price, type buyer_id as a string and add an int money_flows. Values flow only
 * through setters and getters, with no computation or checks.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class WalletDeatilsBean implements Serializable {

    private String earlMonth;
    private String earlDay;
    /**
     * The wallet amount is text, so arithmetic on it needs the caller to parse it. A null or
     * non-numeric value is passed through unchanged.
     */
    private String wallet;
    /**
     * Null until setData runs, so reading the entry list needs a null check on this object first.
     */
    private DataBeanX data;

    public String getEarlMonth() {
        return earlMonth;
    }

    public String getEarlDay() {
        return earlDay;
    }

    public String getWallet() {
        return wallet;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setEarlMonth(String earlMonth) {
        this.earlMonth = earlMonth;
    }

    public void setEarlDay(String earlDay) {
        this.earlDay = earlDay;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * The paging counters default to 0 and are not checked against each other, so current_page
         * may exceed last_page if set that way.
         */
        private int current_page;
        private int per_page;
        private int total;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Returns the stored list reference, so edits made through it change this bean's contents.
         * It is null if never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implements Serializable, so the outer bean can be serialized with a non-empty list.
         */
        public static class DataBean implements Serializable {

            private String buyer_id;
            private String buyer_name;
            private String content;
            private String order_sn;
            private String create_time;
            /**
             * type is an int with no range check.
             */
            private int type;
            private String distribut_type;
            /**
             * The amount is text, and no numeric format is enforced.
             */
            private String price;
            private String avatar;
            /**
             * money_flows is a plain int, and no set of allowed values is enforced.
             */
            private int money_flows;

            public String getBuyer_id() {
                return buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getContent() {
                return content;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getType() {
                return type;
            }

            public String getDistribut_type() {
                return distribut_type;
            }

            public String getPrice() {
                return price;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getMoney_flows() {
                return money_flows;
            }

            public void setBuyer_id(String buyer_id) {
                this.buyer_id = buyer_id;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setDistribut_type(String distribut_type) {
                this.distribut_type = distribut_type;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setMoney_flows(int money_flows) {
                this.money_flows = money_flows;
            }
        }
    }
}
