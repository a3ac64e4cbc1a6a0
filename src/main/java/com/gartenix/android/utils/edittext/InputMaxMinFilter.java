package com.gartenix.android.utils.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field within min..max with at most the given decimals, and refuses a text that
 * starts with the given string (e.g. "." for amounts, "0" for counts and discounts). Deleting is
 * always allowed.
 */
public class InputMaxMinFilter implements InputFilter {

    private final double min;
    private final double max;
    private final String noStart;
    private final int decimals;

    public InputMaxMinFilter(double min, double max, String noStart, int decimals) {
        this.min = min;
        this.max = max;
        this.noStart = noStart;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // An empty source is a deletion, and returning null keeps the edit.
            return null;
        }
        // This is the full text as it would read after the edit; every check below runs on it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(noStart)) {
            return "";
        }
        int point = result.indexOf('.');
        // With decimals 2, "12.345" has three digits after the point and is refused. With decimals
        // 0, any point is refused.
        if (point >= 0 && (decimals == 0 || result.length() - point - 1 > decimals)) {
            return "";
        }
        try {
            double value = Double.parseDouble(result);
            // The text must lie within min..max after every keystroke, not only when typing is
            // done.
            return value < min || value > max ? "" : null;
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "-" alone, is refused.
            return "";
        }
    }
}
