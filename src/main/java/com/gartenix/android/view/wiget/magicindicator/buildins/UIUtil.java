package com.gartenix.android.view.wiget.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the indicator views.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** Dip to whole pixels, rounded. */
    public static int dipToPx(Context context, double dipValue) {
        // Adding 0.5 before truncating rounds non-negative results, e.g. 3dp at density 2.625 is
        // 7.875, which gives 8.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
