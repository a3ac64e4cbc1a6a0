package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Marks the selected tab; told where the titles are laid out and which one is selected.
 */
public interface IPagerIndicator {

    /**
     * Can arrive before any positions are provided.
     */
    void onPageSelected(int position);

    /** The bounds of each title, in the navigator's content coordinates. */
    void onPositionDataProvide(List<Rect> positions);
}
