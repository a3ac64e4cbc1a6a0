/*
 * Binds the views of the goods detail layout to the fields of GoodsDetailDialogFragment and clears
 * them in unbind. The constructor runs on the UI thread against the inflated layout and assigns
 * each field from a required lookup by id. unbind then drops the fragment and nulls every field,
 * and a second unbind throws.
 */
package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private GoodsDetailDialogFragment target;

  @UiThread
  public GoodsDetailDialogFragment_ViewBinding(GoodsDetailDialogFragment target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // edtIntoPrice, edtPrice and edtStock are looked up as TextView here, matching the fragment's
    // declared types. An EditText in the layout also passes this check, since it extends TextView.
    target.edtIntoPrice = Utils.findRequiredViewAsType(source, R.id.edtIntoPrice, "field 'edtIntoPrice'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tvFormat, "field 'tvFormat'", TextView.class);
    target.tvMakeFrom = Utils.findRequiredViewAsType(source, R.id.tvMakeFrom, "field 'tvMakeFrom'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", TextView.class);
    target.edtStock = Utils.findRequiredViewAsType(source, R.id.edtStock, "field 'edtStock'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tvActivity, "field 'tvActivity'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    // Views the fragment uses only as View, such as ivClose for its click listener, are bound
    // without a class check.
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.addGoods = Utils.findRequiredViewAsType(source, R.id.add_goods, "field 'addGoods'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The lookup fails if these ids resolve to a class other than AutoLinearLayout.
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above rather than repeating the
    // nulling.
    this.target = null;

    // After this, the fragment's view fields are null until a new binding is made.
    target.ivGoodsImg = null;
    target.tvTitle = null;
    target.edtIntoPrice = null;
    target.tvClassify = null;
    target.tvUnit = null;
    target.tvFormat = null;
    target.tvMakeFrom = null;
    target.edtPrice = null;
    target.edtStock = null;
    target.tvGoodsPrice = null;
    target.tvActivity = null;
    target.tvCoupon = null;
    target.ivClose = null;
    target.view1 = null;
    target.view2 = null;
    target.addGoods = null;
    target.line1 = null;
    target.layout2 = null;
    target.layout1 = null;
  }
}
