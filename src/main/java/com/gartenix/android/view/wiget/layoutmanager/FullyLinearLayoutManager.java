package com.gartenix.android.view.wiget.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list layout whose RecyclerView, set to wrap_content (e.g. inside a scrolling parent),
 * grows to hold all its rows (the support library's auto-measure does the measuring).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Uses LinearLayoutManager's defaults: vertical and not reversed.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
