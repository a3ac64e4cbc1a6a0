package com.gartenix.android.utils.string;

/**
 * String checks for values that come from the backend or from input fields.
 */
public class AppStringUtils {

    /**
     * Null, an empty or all-blank text, and the literal "null" that servers send count as empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        // toString lets numbers and other objects be checked too, and " NULL " also counts as
        // empty.
        String text = value.toString().trim();
        return text.length() == 0 || "null".equalsIgnoreCase(text);
    }
}
