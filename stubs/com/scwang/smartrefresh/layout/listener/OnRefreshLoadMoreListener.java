/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves: the refresh and load-more listener.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the layout starts refreshing or loading more. Implementations override either the
 * full names (onRefresh, onLoadMore) or the short ones (a, b); each pair calls the other.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        a(refreshLayout);
    }

    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        b(refreshLayout);
    }

    /** Short form of {@link #onRefresh(RefreshLayout)}. */
    default void a(@NonNull RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /** Short form of {@link #onLoadMore(RefreshLayout)}. */
    default void b(@NonNull RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
