/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves: the header mark.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Marks a view as the header a refresh layout shows while it refreshes.
 */
public interface RefreshHeader {
}
