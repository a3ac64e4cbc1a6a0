package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its tabs: how many, the title view of each and the indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Read once per build; after the count changes, setAdapter has to be called again.
     */
    public abstract int getCount();

    /** The title view of tab index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
