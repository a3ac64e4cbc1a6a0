/*
 * Holds a summary: a join flag, an order count and amount, a wallet value, month totals in
 * MonthBean and a list of BannerBean entries. Each type is a plain holder with one getter and one
 * setter per field and no other logic. order_amount and order_sum appear both on the outer bean
 * and in MonthBean as separate fields, so setting one level never changes the other. Amounts, the
 * wallet and the fee are Strings, while counts and flags are ints that read 0 until set.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * An int flag with no boolean accessor, so callers compare the number themselves; it reads 0
     * until setIs_join runs.
     */
    private int is_join;
    /**
     * Null until setMonth runs, so a caller reading month totals must check it first.
     */
    private MonthBean month;
    private String order_amount;
    private int order_sum;
    private String wallet;
    /**
     * Kept as passed to setBanner, without copying, so later changes to that list show up here.
     */
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public int getIs_join() {
        return is_join;
    }

    public MonthBean getMonth() {
        return month;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public int getOrder_sum() {
        return order_sum;
    }

    public String getWallet() {
        return wallet;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public void setMonth(MonthBean month) {
        this.month = month;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_sum(int order_sum) {
        this.order_sum = order_sum;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    /**
     * Totals for the month. It implements Serializable, so the outer bean can be serialized when
     * this field is non-null.
     */
    public static class MonthBean implements Serializable {

        private int delive;
        private String fee;
        /**
         * Text like the outer order_amount, and independent of it.
         */
        private String order_amount;
        private int order_sum;

        public int getDelive() {
            return delive;
        }

        public String getFee() {
            return fee;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getOrder_sum() {
            return order_sum;
        }

        public void setDelive(int delive) {
            this.delive = delive;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_sum(int order_sum) {
            this.order_sum = order_sum;
        }
    }

    /**
     * One banner entry. Its start and end times are ints, and its ids mix int and String, since
     * shop_id is a String. It implements Serializable as well.
     */
    public static class BannerBean implements Serializable {

        private int area;
        private int city_id;
        private String content;
        private int district_id;
        /**
         * An int like start_time, so both must fit in 32 bits and can be compared as plain numbers
         * with no parsing.
         */
        private int end_time;
        private int id;
        private String name;
        /**
         * The only id in this class held as a String, so it is compared with equals rather than
         * ==, and it is not interchangeable with the int ids beside it.
         */
        private String shop_id;
        /**
         * A second link field next to url; both are Strings, and neither is checked or parsed
         * here.
         */
        private String skip_url;
        private int start_time;
        private String url;

        public int getArea() {
            return area;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getContent() {
            return content;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public int getStart_time() {
            return start_time;
        }

        public String getUrl() {
            return url;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
