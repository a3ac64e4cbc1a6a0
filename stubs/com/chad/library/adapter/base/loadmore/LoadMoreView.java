/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: the base of the row shown at the end of a list that loads more.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more row: a layout holding a loading view, a load-failed view and a no-more-data view,
 * one of which is shown for the current status.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /** Shows the view of the current status in the row and hides the others. */
    public void convert(BaseViewHolder holder) {
        setShown(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        setShown(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        setShown(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private void setShown(BaseViewHolder holder, int viewId, boolean shown) {
        if (viewId != 0) {
            holder.setGone(viewId, shown);
        }
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
