/*
 * One page of a paged comment result: a total, the number of the last page and the comments of
 * this page. Each DataBean is a flat comment record with plain accessors, and none of them
 * transforms its value.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of customer comments on the shop.
 */
public class CommentListBean implements Serializable {

    private int total;
    /**
     * A page number, kept apart from total; a loader can stop asking for pages once it reaches
     * this value.
     */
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
     * One comment: author, text, score, the images joined with '^' and the shop's reply;
     * create_time is in seconds.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String user_name;
        private String avatar;
        private String content;
        /**
         * One joined string, not a list. Java's split takes a regex in which '^' is an anchor, so
         * "a^b".split("\\^") gives two URLs, while an unescaped "^" leaves the string whole.
         */
        private String img;
        /**
         * A float, so half scores such as 4.5 are kept.
         */
        private float grade;
        private String shop_reply;
        /**
         * Seconds, so multiply by 1000L before handing it to millisecond APIs such as
         * java.util.Date.
         */
        private long create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public float getGrade() {
            return grade;
        }

        public void setGrade(float grade) {
            this.grade = grade;
        }

        public String getShop_reply() {
            return shop_reply;
        }

        public void setShop_reply(String shop_reply) {
            this.shop_reply = shop_reply;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
