/*
 * Stand-in for the gallery/camera picker library (com.luck.picture.lib), which no registry serves:
 * the options of one pick, handed on to the system picker.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Options of one pick: kind, how many, whether to compress, video length limits.
 */
public final class PictureSelectionModel {

    final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    boolean compress;
    private int videoMaxSecond;
    private int recordVideoSecond;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Items picked before; the system picker can't show a selection, so it starts empty. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    /** Opens the system picker; its answer comes back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        // Only one-or-many reaches the system picker; unlike the library's own picker, it enforces
        // neither the count nor the video limits.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(pattern())
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        selector.startForResult(this, intent, requestCode);
    }

    /** The mime type pattern of this pick's kind. */
    String pattern() {
        return mimeType == PictureMimeType.ofImage() ? "image/*"
                : mimeType == PictureMimeType.ofVideo() ? "video/*"
                : mimeType == PictureMimeType.ofAudio() ? "audio/*" : "*/*";
    }
}
