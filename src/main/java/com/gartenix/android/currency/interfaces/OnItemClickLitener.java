package com.gartenix.android.currency.interfaces;

import android.view.View;

/**
 * Click and long click on a list item: its view, a string value (e.g. the item id) and its
 * position.
 */
public interface OnItemClickLitener {

    /**
     * The long click carries no value, only the position.
     */
    void onItemClick(View view, String value, int position);

    void onItemLongClick(View view, int position);
}
