/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: the expandable list item.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A list item whose sub items the adapter shows below it while it is expanded.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
