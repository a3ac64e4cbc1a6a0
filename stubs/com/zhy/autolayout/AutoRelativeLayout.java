/*
 * Stand-in for the AutoLayout library (com.zhy.autolayout), which no registry serves: a plain
 * RelativeLayout (sizes are used as written, not scaled to the screen).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout usable from layout files.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
