package com.gartenix.android.utils.string;

import android.text.TextUtils;

import com.gartenix.android.utils.data.RetentionDigitUtils;

import java.util.Collection;
import java.util.List;

/**
 * Empty/blank checks and joining of id lists.
 */
public class StringUtils {

    /**
     * Unlike isEmpty(Object), blank text and "null" count as text here.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null, an object whose text is empty, or the literal "null" servers send.
     */
    public static boolean isEmpty(Object value) {
        return AppStringUtils.isEmpty(value);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        // Resolves to the CharSequence overload, so "null" and blanks are not empty.
        return isEmpty(text);
    }

    /**
     * Joins the items with the separator, e.g. [1, 2] and "^" give "1^2".
     */
    public static String join(Collection<?> items, String separator) {
        // Each item is written with its toString. An empty collection gives "".
        return TextUtils.join(separator, items);
    }

    /**
     * Joins with "、" for type 0 and "," for type 1.
     */
    public static String join(List<?> items, int type) {
        return RetentionDigitUtils.joinListItems(items, type);
    }
}
