/*
 * Stand-in for the gallery/camera picker library (com.luck.picture.lib), which no registry serves:
 * its media kinds.
 */
package com.luck.picture.lib.config;

/**
 * Media kinds the picker knows, and the kind of a mime type string.
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a mime type such as "video/mp4"; anything not video or audio counts as an image. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }
}
