/*
 * Builds a row of title views from the adapter, with the adapter's indicator stacked over them,
 * and keeps one index selected. setAdapter triggers build, which applies the adjust-mode and pivot
 * settings in force at that moment. onPageSelected updates every title and the indicator and
 * scrolls the row. onLayout passes the laid-out title bounds to the indicator on each layout pass.
 */
package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab navigator: lays the adapter's title views out in a row with its indicator over them. In
 * adjust mode the titles share the width equally; otherwise the row scrolls and the selected
 * title is brought to scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    /**
     * Read only in build, so changing it takes effect at the next setAdapter.
     */
    private boolean adjustMode;
    /**
     * Fraction of the visible width at which the selected title's centre is placed: 0 is the left
     * edge and 0.5 the middle.
     */
    private float scrollPivotX = 0.5f;
    /**
     * Null in adjust mode, which is how scrollToSelected knows not to scroll.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Survives rebuilds, so a new adapter keeps the previous selection when it still fits.
     */
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    /**
     * Needs a non-null adapter; the titles and the indicator must be Views, or the casts below
     * fail.
     */
    private void build() {
        removeAllViews();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            // In adjust mode, a zero width with weight 1 gives every title an equal share of the
            // row; otherwise each title takes its natural width and the row may exceed the screen.
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        // Added after the titles so the FrameLayout draws the indicator on top of them, over the
        // same area.
        content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the old selection to the new count: selection 5 with 3 tabs becomes 2; with no
        // tabs it becomes 0, which onPageSelected rejects.
        onPageSelected(Math.min(selectedIndex, Math.max(count - 1, 0)));
    }

    /** Marks the title at index as selected and moves the indicator there. */
    public void onPageSelected(int index) {
        // Ignores indexes before the first build and out of range, leaving the selection
        // unchanged.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return;
        }
        selectedIndex = index;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        indicator.onPageSelected(index);
        scrollToSelected();
    }

    private void scrollToSelected() {
        if (scrollView != null && titleContainer.getChildCount() > selectedIndex) {
            View title = titleContainer.getChildAt(selectedIndex);
            // With a 1000 px view, pivot 0.5 and a title at left 1200 and width 200: 1200+100-500
            // = 800, which puts the title's centre 500 px into the view.
            int x = title.getLeft() + title.getWidth() / 2 - (int) (scrollView.getWidth() * scrollPivotX);
            scrollView.smoothScrollTo(x, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can run before any adapter is set.
        if (titleContainer == null) {
            return;
        }
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            // These bounds are relative to titleContainer, which sits at the origin of the content
            // frame the indicator fills, so both share coordinates.
            positions.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        indicator.onPositionDataProvide(positions);
        if (changed) {
            // On the first layout, titles had no widths when onPageSelected scrolled, so the
            // scroll is repeated once sizes are known.
            scrollToSelected();
        }
    }
}
