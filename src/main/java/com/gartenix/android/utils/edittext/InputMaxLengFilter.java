package com.gartenix.android.utils.edittext;

import android.text.InputFilter;

/**
 * Limits a text field to a maximum number of characters.
 */
public class InputMaxLengFilter extends InputFilter.LengthFilter {

    public InputMaxLengFilter(int maxLength) {
        // Text longer than the limit, such as a paste, is cut to fit rather than refused.
        super(maxLength);
    }
}
