/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: the
 * adapter giving a wheel its items from a list.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The items of a wheel, in order. */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
