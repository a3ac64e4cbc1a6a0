package com.gartenix.android.currency.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco set-up and image loading into the app's SimpleDraweeViews.
 */
public class FrescoUtils {

    public static void init(Context context) {
        Fresco.initialize(context);
    }

    /** An empty url clears the view. */
    public static void loadImage(SimpleDraweeView view, String url) {
        loadImage(view, url == null || url.isEmpty() ? null : Uri.parse(url));
    }

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
