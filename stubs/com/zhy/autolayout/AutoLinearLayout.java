/*
 * Stand-in for the AutoLayout library (com.zhy.autolayout), which no registry serves: a plain
 * LinearLayout (sizes are used as written, not scaled to the screen).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout usable from layout files.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
