/*
 * Wraps a page of pending entries: three top-level String values next to a DataBeanX page holder,
 * which carries int paging counters and a list of DataBean records. Data flows from outer to
 * inner, so reaching a record takes getData().getData().get(i). Either getData call returns null
 * when its setter never ran. Nothing here ties the counters to the list size or checks any value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class PendingReviewBean implements Serializable {


    /**
     * earlDay : 02
     * earlMonth : 11
     * total_price : 690.00
     */
    private String earlDay;
    private String earlMonth;
    /**
     * total_price is text here and is not derived from the amounts of the nested records.
     */
    private String total_price;

    private DataBeanX data;

    /**
     * Returns null until setData has run, so chained calls into the page need a null check first.
     */
    public DataBeanX getData() {
        return data;
    }

    public String getEarlDay() {
        return earlDay;
    }

    public String getEarlMonth() {
        return earlMonth;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setEarlDay(String earlDay) {
        this.earlDay = earlDay;
    }

    public void setEarlMonth(String earlMonth) {
        this.earlMonth = earlMonth;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Static nested page holder with the same paging fields as the other list beans. It
     * implements Serializable, so the outer object can be serialized with data set.
     */
    public static class DataBeanX implements Serializable {
        /**
         * current_page : 1
         * last_page : 1
         * per_page : 15
         * total : 1
         */
        private int current_page;
        /**
         * The counters are stored as given and last_page is not computed from total and per_page.
         * Setting total 16 with per_page 15 leaves last_page at whatever was set, 0 by default.
         */
        private int last_page;
        private int per_page;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the record list itself, not a copy, so edits made through it change this page.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable as well. type is an int while distribut_type is a String, and neither is
         * checked.
         */
        public static class DataBean implements Serializable {
            private String buyer_name;
            private int buyer_id;
            /**
             * distribut_type, order_amount and create_time are text and are passed through
             * unchanged.
             */
            private String distribut_type;
            private String avatar;
            private String content;
            private String order_sn;
            private String create_time;
            /**
             * type is an int defaulting to 0, so an unset type reads the same as an explicit 0.
             */
            private int type;
            private String order_amount;

            public String getBuyer_name() {
                return buyer_name;
            }

            public int getBuyer_id() {
                return buyer_id;
            }

            public String getDistribut_type() {
                return distribut_type;
            }

            public String getAvatar() {
                return avatar;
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

            public String getOrder_amount() {
                return order_amount;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public void setBuyer_id(int buyer_id) {
                this.buyer_id = buyer_id;
            }

            public void setDistribut_type(String distribut_type) {
                this.distribut_type = distribut_type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }
    }
}
