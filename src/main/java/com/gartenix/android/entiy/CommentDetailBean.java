/*
 * Serializable response for a comment screen: four overall scores, a list of OptionBean entries,
 * and an InfoBean page whose DataBean rows are single comments. The nesting runs CommentDetailBean
 * to InfoBean to DataBean, with option beside info at the top level, and every class in it is
 * Serializable so the whole tree serializes together. All members are plain fields with getters
 * and setters and no validation.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

public class CommentDetailBean implements Serializable {
    /**
     * overall and speed are doubles while shop_score and attitude are floats; arithmetic that
     * mixes them widens to double.
     */
    private double overall;
    private double speed;
    private float shop_score;
    private float attitude;
    private List<OptionBean> option;
    private InfoBean info;

    public double getOverall() {
        return overall;
    }

    public double getSpeed() {
        return speed;
    }

    public float getShop_score() {
        return shop_score;
    }

    public float getAttitude() {
        return attitude;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setShop_score(float shop_score) {
        this.shop_score = shop_score;
    }

    public void setAttitude(float attitude) {
        this.attitude = attitude;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * One option entry holding a name string and two ints, condition and num; in the sample,
     * condition 1 comes with num 0.
     */
    public static class OptionBean implements Serializable {
        /**
         * name : 全部
         * condition : 1
         * num : 0
         */

        private String name;
        private int condition;
        private int num;

        public String getName() {
            return name;
        }

        public int getCondition() {
            return condition;
        }

        public int getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Paging wrapper for the comment rows: current_page, last_page, per_page and total describe
     * the page and data holds the rows. In the sample an empty result still carries last_page 1
     * and per_page 15, with current_page 0.
     */
    public static class InfoBean implements Serializable {
        /**
         * current_page : 0
         * data : []
         * last_page : 1
         * per_page : 15
         * total : 0
         */

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Null until setData is called; an empty page may instead arrive as an empty list, as in
         * the sample.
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
         * Shares its simple name with BrowseBean.DataBean, so code using both must refer to this
         * one as CommentDetailBean.InfoBean.DataBean.
         */
        public static class DataBean implements Serializable {
            /**
             * {
             * "id":3,
             * "overall":14,
             * "create_time":"1546874091",
             * "comment":"真不错的包子",
             * "img":[""],
             * "response":false
             * }
             */

            private int id;
            private String name;
            /**
             * A float per row (14 in the sample), separate from the outer class's double overall.
             */
            private float overall;
            /**
             * Declared int, though the sample gives create_time in quotes, so reading that sample
             * needs a parser that converts numeric strings.
             */
            private int create_time;
            private String comment;
            /**
             * Raw List with no element type, so its elements come back as Object and need casting;
             * the sample holds strings.
             */
            private List img;
            private String avatar;
            /**
             * Declared String, though the sample gives response as a boolean, so reading it needs
             * boolean-to-text conversion, e.g. false becoming "false".
             */
            private String response;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public float getOverall() {
                return overall;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getComment() {
                return comment;
            }

            public List getImg() {
                return img;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getResponse() {
                return response;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOverall(float overall) {
                this.overall = overall;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setImg(List img) {
                this.img = img;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setResponse(String response) {
                this.response = response;
            }
        }
    }
}
