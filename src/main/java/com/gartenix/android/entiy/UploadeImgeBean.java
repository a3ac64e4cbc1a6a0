/*
 * Holds img_id as an int, with url and md5 as strings, through plain accessors. Unlike
 * UploadeBean, an unset img_id reads as 0 rather than null.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class UploadeImgeBean implements Serializable {

    private int img_id;
    private String url;
    private String md5;

    public int getImg_id() {
        return img_id;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
