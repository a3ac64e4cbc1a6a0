/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves: the part of the refresh layout that its listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener may do with the layout that called it.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshFooter getRefreshFooter();
}
