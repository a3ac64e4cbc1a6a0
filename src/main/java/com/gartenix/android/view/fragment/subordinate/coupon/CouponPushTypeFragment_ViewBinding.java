/*
 * Binds CouponPushTypeFragment's list and refresh layout fields to the views with matching ids in
 * a given root view, and clears them again on unbind.
 */
package com.gartenix.android.view.fragment.subordinate.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponPushTypeFragment_ViewBinding implements Unbinder {
  private CouponPushTypeFragment target;

  @UiThread
  public CouponPushTypeFragment_ViewBinding(CouponPushTypeFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type fails here with the field named in the
    // error.
    target.couponRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'couponRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPushTypeFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRecy = null;
    target.refreshLayout = null;
  }
}
