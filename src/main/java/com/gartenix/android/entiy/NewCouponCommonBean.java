/*
 * Holds one page of coupon entries: four int paging counters next to a list of DataBean items,
 * each item a flat coupon record with its own accessors. Nothing here derives one counter from
 * another or checks them against the list, so every value is kept exactly as set. data stays null
 * until setData runs.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class NewCouponCommonBean implements Serializable {

    /**
     * current_page : 1
     * last_page : 1
     * per_page : 15
     * total : 2
     */

     private int current_page;
    /**
     * None of the counters is checked. last_page can be below current_page, and total need not
     * match data.size(); for example, total 2 with an empty list is stored as is.
     */
    private int last_page;
    private int per_page;
    private int total;

    /**
     * Serializing the outer bean writes this list, so the list object itself must be serializable,
     * as ArrayList is.
     */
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
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * are seen by this bean.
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

    /**
     * Keeps the caller's list reference; null is accepted and is later returned by getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer instance. It implements
     * Serializable, so an outer object with a non-empty data list can be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * Start and end send times are text, so ordering them needs parsing, and nothing here
         * checks that the start comes before the end.
         */
        private String send_end_time;
        private String remake;
        /**
         * use_num, send_num and create_num are separate ints with no relation enforced between
         * them, so use_num can exceed send_num.
         */
        private int use_num;
        private int is_use;
        private String introduce;
        private String name;
        private String send_start_time;
        private int send_num;
        private int id;
        private int status;
        private int type;
        private int create_num;

        public String getSend_end_time() {
            return send_end_time;
        }

        public String getRemake() {
            return remake;
        }

        public int getUse_num() {
            return use_num;
        }

        public int getIs_use() {
            return is_use;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getSend_start_time() {
            return send_start_time;
        }

        public int getSend_num() {
            return send_num;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getCreate_num() {
            return create_num;
        }

        public void setSend_end_time(String send_end_time) {
            this.send_end_time = send_end_time;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSend_start_time(String send_start_time) {
            this.send_start_time = send_start_time;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCreate_num(int create_num) {
            this.create_num = create_num;
        }
    }
}
