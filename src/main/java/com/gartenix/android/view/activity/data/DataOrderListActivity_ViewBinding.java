/*
 * Copies three views found by id in a root view into the fields of a DataOrderListActivity, and
 * sets those fields back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing id or a view of the
 * wrong type fails construction.
 */
package com.gartenix.android.view.activity.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataOrderListActivity_ViewBinding implements Unbinder {
  private DataOrderListActivity target;

  @UiThread
  public DataOrderListActivity_ViewBinding(DataOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataOrderListActivity_ViewBinding(DataOrderListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataOrderListActivity target = this.target;
    // Because target is set to null right after this check, a second unbind throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
