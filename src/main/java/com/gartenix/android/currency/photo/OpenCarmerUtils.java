/*
 * Opens the PictureSelector gallery for images or videos with a limit on how many may be picked
 * and compression of the result on. Every public method passes its mime type to one private
 * builder; openPicker opens the same image gallery as openImageAlbum.
 */
package com.gartenix.android.currency.photo;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the gallery picker for images or videos; the pick comes back to the activity's
 * onActivityResult with the request code, read by PictureSelector.obtainMultipleResult.
 */
public class OpenCarmerUtils {

    public static void openImageAlbum(Activity activity, int maxNum, List<LocalMedia> selected, int requestCode) {
        open(activity, PictureMimeType.ofImage(), maxNum, selected, requestCode);
    }

    public static void openVideoAlbum(Activity activity, int maxNum, List<LocalMedia> selected, int requestCode) {
        open(activity, PictureMimeType.ofVideo(), maxNum, selected, requestCode);
    }

    public static void openPicker(Activity activity, int maxNum, List<LocalMedia> selected, int requestCode) {
        open(activity, PictureMimeType.ofImage(), maxNum, selected, requestCode);
    }

    private static void open(Activity activity, int mimeType, int maxNum, List<LocalMedia> selected, int requestCode) {
        // selected marks earlier picks as chosen, so passing the previous result lets the user
        // change it instead of starting over.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxNum)
                .selectionMedia(selected)
                .compress(true)
                .forResult(requestCode);
    }
}
