/*
 * A centred, single-line TextView that swaps its text colour when the navigator selects or
 * deselects it. Both colours are plain fields, applied only when onSelected or onDeselected runs.
 */
package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab title in the normal colour, or the selected colour while its tab is selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Stays 0, which is transparent, until set, so titles are invisible if no colours are given.
     */
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // 10 dp of side padding, truncated to whole pixels, spaces titles apart in the scrolling
        // row.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * The new colour does not repaint the title; it is used from the next selection change onward.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
