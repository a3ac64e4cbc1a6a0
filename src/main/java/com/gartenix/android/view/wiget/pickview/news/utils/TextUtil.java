package com.gartenix.android.view.wiget.pickview.news.utils;

/**
 * Text checks for the picker screens.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        // Whitespace counts as text, so " " is not empty.
        return text == null || text.length() == 0;
    }
}
