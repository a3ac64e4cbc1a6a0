package com.gartenix.android.view.wiget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holder of a tab navigator: shows the CommonNavigator given to it and passes page selections on.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the navigator shown. */
    public void setNavigator(CommonNavigator navigator) {
        // Drops the previous navigator so that only one is ever shown.
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        // A selection made before any navigator is set is dropped and not replayed later.
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
