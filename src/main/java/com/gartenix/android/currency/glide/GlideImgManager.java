/*
 * Loads a URL into an ImageView with Glide, showing the placeholder resource while loading and the
 * error resource on failure; the second form can add rounded corners.
 */
package com.gartenix.android.currency.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading with a placeholder and an error image, optionally with rounded corners.
 */
public class GlideImgManager {

    /** Shape type: corners rounded by the given radius in dp. */
    public static final int TYPE_ROUND = 1;

    public static void loadImage(Context context, String url, int placeholder, int error, ImageView view) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(view);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, ImageView view,
                                 int type, int radiusDp) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        if (type == TYPE_ROUND) {
            // Converts dp to pixels, rounded to the nearest pixel: 5 dp at density 1.5 gives 7.5 +
            // 0.5 = 8 px. Any type other than TYPE_ROUND adds no transform.
            int radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).into(view);
    }
}
