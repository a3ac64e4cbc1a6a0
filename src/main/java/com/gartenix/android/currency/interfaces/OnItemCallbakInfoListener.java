package com.gartenix.android.currency.interfaces;

/**
 * Callback of a list item: two strings (e.g. a name and its id) or one, and the item position.
 */
public interface OnItemCallbakInfoListener {

    /**
     * The first overload carries two values, the second carries one.
     */
    void onItemCallback(String value, String valueTwo, int position);

    void onItemCallback(String value, int position);
}
