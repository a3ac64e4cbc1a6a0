/*
 * Butter Knife view binding for the classify list's view holder: the constructor finds the
 * required title view in the row and stores it on the holder, and unbind clears it.
 */
package com.gartenix.android.view.adapter.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class CouponChoiceGoodClassifyListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private CouponChoiceGoodClassifyListAdapter.SingleViewHolder target;

  @UiThread
  public CouponChoiceGoodClassifyListAdapter$SingleViewHolder_ViewBinding(CouponChoiceGoodClassifyListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the description
    // string appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoiceGoodClassifyListAdapter.SingleViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
