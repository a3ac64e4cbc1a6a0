/*
 * Serializable pair of strings, one for an image URL and one for a video, each set on its own;
 * either stays null until set.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class AddImgeOrVideoBean implements Serializable {
    private String imgeUrl;
    private String videoStr;

    public String getImgeUrl() {
        return imgeUrl;
    }

    public String getVideoStr() {
        return videoStr;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public void setVideoStr(String videoStr) {
        this.videoStr = videoStr;
    }
}
