/*
 * Binds CommonGroupbuyFragment's list and refresh-layout fields to views under a root view, and
 * clears them again on unbind.
 */
package com.gartenix.android.view.fragment.subordinate.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonGroupbuyFragment_ViewBinding implements Unbinder {
  private CommonGroupbuyFragment target;

  @UiThread
  public CommonGroupbuyFragment_ViewBinding(CommonGroupbuyFragment target, View source) {
    this.target = target;

    // Each view must exist with the given class; the quoted field name goes into the error raised
    // otherwise.
    target.couponRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'couponRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGroupbuyFragment target = this.target;
    // target is nulled before the fields, so unbinding a second time throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRecy = null;
    target.refreshLayout = null;
  }
}
