/*
 * Connects a GoodsSellViewHolder to the views of one inflated row. The constructor looks up seven
 * views in the row by id and stores each one in the matching holder field, and unbind later clears
 * them. These two steps must happen in that order, once each, and the holder's fields stay null
 * until the constructor runs.
 */
package com.gartenix.android.view.adapter.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;

public class CouponChoiceGoodListAdapter$GoodsSellViewHolder_ViewBinding implements Unbinder {
  private CouponChoiceGoodListAdapter.GoodsSellViewHolder target;

  @UiThread
  public CouponChoiceGoodListAdapter$GoodsSellViewHolder_ViewBinding(CouponChoiceGoodListAdapter.GoodsSellViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row or the view has a different type.
    target.btnCheckItem = Utils.findRequiredViewAsType(source, R.id.btnCheckItem, "field 'btnCheckItem'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvIntoPrice = Utils.findRequiredViewAsType(source, R.id.tvIntoPrice, "field 'tvIntoPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoiceGoodListAdapter.GoodsSellViewHolder target = this.target;
    // Because target is set to null just below, a second call to unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheckItem = null;
    target.tvEdit = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.tvIntoPrice = null;
  }
}
