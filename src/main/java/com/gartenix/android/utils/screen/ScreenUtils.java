/*
 * Turns dp into pixels through the context's display metrics; at density 2.0, 10 dp gives 20.0 px,
 * unrounded.
 */
package com.gartenix.android.utils.screen;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes for the current screen density.
 */
public class ScreenUtils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
