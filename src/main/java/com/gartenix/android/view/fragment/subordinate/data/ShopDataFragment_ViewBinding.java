/*
 * Binds ShopDataFragment's list and refresh-layout fields to views found under a root view, and
 * clears them again on unbind.
 */
package com.gartenix.android.view.fragment.subordinate.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDataFragment_ViewBinding implements Unbinder {
  private ShopDataFragment target;

  @UiThread
  public ShopDataFragment_ViewBinding(ShopDataFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given class; the quoted field name goes into
    // the error raised when it is missing.
    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'dataRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecy = null;
    target.refreshLayout = null;
  }
}
