/*
 * Adds a scale animation to the colour change: the selected title grows back to full size and the
 * others shrink.
 */
package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Tab title that is also shown smaller while its tab is not selected.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Scale is a drawing transform, so shrunken titles keep their layout width.
     */
    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        animate().scaleX(1f).scaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        animate().scaleX(MIN_SCALE).scaleY(MIN_SCALE);
    }
}
