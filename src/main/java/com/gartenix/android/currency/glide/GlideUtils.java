/*
 * Glide loading into ImageViews through the application context kept by init, which must run
 * before loadImage.
 */
package com.gartenix.android.currency.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gartenix.android.utils.net.HelpUtils;

/**
 * Glide image loading for plain ImageViews.
 */
public class GlideUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void loadImage(ImageView view, String url) {
        // A null url becomes the string "null" before HelpUtils.backendUrl sees it.
        Glide.with(appContext).load(HelpUtils.backendUrl(String.valueOf(url))).into(view);
    }
}
