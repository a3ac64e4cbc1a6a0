package com.gartenix.android.utils.photo;

import android.app.Activity;

import com.gartenix.android.currency.photo.OpenCarmerUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks pictures for the store-entry form through the gallery picker.
 */
public class PictureSelectorUtils {

    public static void selectPictures(Activity activity, int requestCode, int maxNum, List<LocalMedia> selected) {
        // openImageAlbum takes the request code last, after the limit and the already selected
        // media.
        OpenCarmerUtils.openImageAlbum(activity, maxNum, selected, requestCode);
    }
}
