/*
 * Holds three strings, img_id, url and md5, set and read through plain accessors. UploadeImgeBean
 * has the same fields but types img_id as an int.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class UploadeBean implements Serializable {

    private String img_id;
    private String url;
    private String md5;


    public String getImg_id() {
        return img_id;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
