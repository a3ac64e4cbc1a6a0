package com.gartenix.android.view.wiget.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout whose RecyclerView, set to wrap_content (e.g. inside a scrolling parent), grows to
 * hold all its rows (the support library's auto-measure does the measuring).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * The orientation and reverse flag go straight to GridLayoutManager; there is no extra
     * behaviour.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
