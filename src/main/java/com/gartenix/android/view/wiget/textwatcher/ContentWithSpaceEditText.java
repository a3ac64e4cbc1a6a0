package com.gartenix.android.view.wiget.textwatcher;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText for a bank card number: shows the digits in groups of four, 19 digits at most.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 19 digits and the 4 spaces between their groups.
        new AddSpaceTextWatcher(this, 23).setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
    }
}
