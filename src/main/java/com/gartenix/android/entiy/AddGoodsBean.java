package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one community goods item, read back to fill the edit form: name, price, the
 * recommend flag and its media (the first entry is shown).
 */
public class AddGoodsBean implements Serializable {

    private String name;
    /**
     * The price stays as text, exactly as received.
     */
    private String price;
    private int is_recommend;
    /**
     * Media of the goods. Per the class comment, the first entry is the one shown.
     */
    private List<ImgBean> img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * One media entry; type 1 is an image, anything else a video.
     */
    public static class ImgBean implements Serializable {
        /**
         * Only 1 means image. 0, which is what an unset int reads, counts as video.
         */
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
