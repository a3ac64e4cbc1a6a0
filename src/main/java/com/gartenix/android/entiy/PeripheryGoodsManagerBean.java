/*
 * Holds one page of goods entries: paging values beside a list of DataBean records, each a flat
 * goods record. Values pass through the accessors unchanged and unchecked, and data is null until
 * setData runs.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class PeripheryGoodsManagerBean implements Serializable{

    /**
     * current_page : 1
     * last_page : 1
     * per_page : 20
     * total : 1
     */

    private int current_page;
    private int last_page;
    /**
     * per_page is a String here, unlike the int counters beside it, so arithmetic needs
     * Integer.parseInt. "20" gives 20, while null or non-numeric text throws
     * NumberFormatException.
     */
    private String per_page;
    private int total;

    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean.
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

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so it is serialized along with the outer object.
     */
    public static class DataBean implements Serializable {
        private String create_time;
        private String name;
        private String img;
        private int id;
        private int shop_id;
        /**
         * price is text, so sorting or summing prices needs parsing first. Compared as strings,
         * "9.90" sorts after "10".
         */
        private String price;
        /**
         * is_recommend is an int stored without a range check and reads 0 when unset.
         */
        private int is_recommend;

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getId() {
            return id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }
    }
}
