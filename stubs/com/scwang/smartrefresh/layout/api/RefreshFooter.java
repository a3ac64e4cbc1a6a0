/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves: the footer contract.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A view a refresh layout shows while it loads more; it can say that there is no more data.
 */
public interface RefreshFooter {

    /** Shows whether all data has been loaded; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
