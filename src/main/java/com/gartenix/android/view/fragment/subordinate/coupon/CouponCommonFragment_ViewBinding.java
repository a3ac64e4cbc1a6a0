/*
 * Binds CouponCommonFragment's list, refresh layout and footer fields to the views with matching
 * ids in a given root view, and clears them again on unbind.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CouponCommonFragment_ViewBinding implements Unbinder {
  private CouponCommonFragment target;

  @UiThread
  public CouponCommonFragment_ViewBinding(CouponCommonFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type raises an error naming
    // the field.
    target.couponRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'couponRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCommonFragment target = this.target;
    // Unbinding twice is an error; target is cleared first, so the check trips on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRecy = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
