package com.allavex.recyclerview.adapter.extension;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one item type of a multi-type list: onCreateView makes the row view, onBindViewHolder fills
 * a row with an item.
 */
public abstract class LwItemBinder<T> {

    /** Makes the row view. */
    protected abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /** Fills the row held by holder with item. */
    protected abstract void onBindViewHolder(@NonNull LwViewHolder holder, @NonNull T item);
}
