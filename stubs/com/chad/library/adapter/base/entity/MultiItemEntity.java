/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: the typed list item.
 */
package com.chad.library.adapter.base.entity;

/**
 * A list item that says which row layout type it uses.
 */
public interface MultiItemEntity {

    int getItemType();
}
