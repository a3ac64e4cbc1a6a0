package com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title that shows whether it is the selected one.
 */
public interface IPagerTitleView {

    /**
     * Called for every title on each selection; only one gets onSelected.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
