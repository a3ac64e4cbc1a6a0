/*
 * Carries a sales breakdown in three layers. The outer bean holds earlMonth, earlDay and
 * total_sale, DataBeanX holds the paging counters and the entry list, and each DataBean describes
 * one entry with buyer, order and price fields. Data moves only through setters and getters, and
 * no method computes or checks anything, so every value is exactly what was last set. Java
 * serialization of an outer instance also writes the nested DataBeanX and its list, which is why
 * each nested type implements Serializable.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class SalesDeatilsTwoBean implements Serializable {

    private String earlMonth;
    private String earlDay;
    /**
     * The total is kept as text, so any sum or comparison needs the caller to parse it first. A
     * null or non-numeric value reaches the caller unchanged.
     */
    private String total_sale;
    /**
     * Null until setData is called, so callers reading getData().getData() must handle a missing
     * page object.
     */
    private DataBeanX data;

    public String getEarlMonth() {
        return earlMonth;
    }

    public String getEarlDay() {
        return earlDay;
    }

    public String getTotal_sale() {
        return total_sale;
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

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * The four paging counters are independent ints that default to 0. Nothing here keeps
         * current_page within 1..last_page or ties total to per_page.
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
         * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
         * through this bean.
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
         * Implements Serializable, so the outer bean can be serialized once this list holds any
         * element.
         */
        public static class DataBean implements Serializable {

            /**
             * The price is text, like total_sale in the outer bean, and no numeric format is
             * enforced.
             */
            private String sale_price;
            private int buyer_id;
            private String buyer_name;
            private String content;
            private String order_sn;
            private String create_time;
            /**
             * type is a plain int, and no allowed range is checked here.
             */
            private int type;
            private String distribut_type;
            private String avatar;

            public String getSale_price() {
                return sale_price;
            }

            public int getBuyer_id() {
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

            public String getAvatar() {
                return avatar;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public void setBuyer_id(int buyer_id) {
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
