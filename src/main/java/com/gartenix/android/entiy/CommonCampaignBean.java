/*
 * One page of campaigns, shaped like the comment page: a total, the last page number and a list of
 * flat DataBean records. The campaign's kind is an int, while its period, review state and end
 * reason all stay text. Nothing here parses or checks any value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shop campaigns (type 1 full reduction, 2 spike, 3 discount).
 */
public class CommonCampaignBean implements Serializable {

    private int total;
    private int last_page;
    /**
     * Null until set, as it has no initializer.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One campaign; stime/otime are the period as text, over_time the seconds left before it
     * starts, is_audit the review text and status the end reason.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Only the three values named in the class comment have a stated meaning; any other int is
         * stored just as it comes.
         */
        private int type;
        private String name;
        private String content;
        /**
         * Kept as display text and never parsed here, so no date arithmetic can be done on them
         * without parsing first.
         */
        private String stime;
        private String otime;
        /**
         * A boxed Long, unlike the other numbers, so it can be null; unboxing a null into a long
         * throws NullPointerException.
         */
        private Long over_time;
        /**
         * Text here, whereas the order bean's is_audit is an int, so the same name needs different
         * handling in the two classes.
         */
        private String is_audit;
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getOtime() {
            return otime;
        }

        public void setOtime(String otime) {
            this.otime = otime;
        }

        public Long getOver_time() {
            return over_time;
        }

        public void setOver_time(Long over_time) {
            this.over_time = over_time;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
