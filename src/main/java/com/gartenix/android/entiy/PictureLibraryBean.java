/*
 * Holds one page of library images, with total set apart from the data list; each row carries a
 * name, an image address and a select flag the screen toggles while picking.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the poster image library.
 */
public class PictureLibraryBean implements Serializable {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One image; select is the pick state on screen, not sent by the server.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String imgurl;
        /**
         * False on construction; setSelect is the only way it changes here.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
