/*
 * Resolves the fifteen views OrderPriceDialog declares from a view tree into the dialog's fields,
 * and nulls them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so the window must already hold the inflated layout. The two-argument form takes any root
 * view.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class OrderPriceDialog_ViewBinding implements Unbinder {
  private OrderPriceDialog target;

  @UiThread
  public OrderPriceDialog_ViewBinding(OrderPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPriceDialog_ViewBinding(OrderPriceDialog target, View source) {
    this.target = target;

    // ivClose is fetched without a type check because its field is a plain View. The other lookups
    // also cast, and any missing id or wrong type throws with the quoted field name in the
    // message.
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvUrgentPrice = Utils.findRequiredViewAsType(source, R.id.tvUrgentPrice, "field 'tvUrgentPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // view1 is cast to TextView, so the layout's view1 must be a TextView or a subclass of it.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.payDeatilOneTxt = Utils.findRequiredViewAsType(source, R.id.pay_deatil_one_txt, "field 'payDeatilOneTxt'", TextView.class);
    target.payDeatilTwoTxt = Utils.findRequiredViewAsType(source, R.id.pay_deatil_two_txt, "field 'payDeatilTwoTxt'", TextView.class);
    target.payDeatilThreeTxt = Utils.findRequiredViewAsType(source, R.id.pay_deatil_three_txt, "field 'payDeatilThreeTxt'", TextView.class);
    target.payDeatilFourTxt = Utils.findRequiredViewAsType(source, R.id.pay_deatil_four_txt, "field 'payDeatilFourTxt'", TextView.class);
    target.payDeatilFiveTxt = Utils.findRequiredViewAsType(source, R.id.pay_deatil_five_txt, "field 'payDeatilFiveTxt'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of silently clearing nothing.
    OrderPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to the layout. Any dialog method that
    // touches these fields must not run after unbind.
    target.ivClose = null;
    target.tvConfirm = null;
    target.tvGoodsPrice = null;
    target.tvUrgentPrice = null;
    target.tvCouponPrice = null;
    target.tvShopPrice = null;
    target.tvPayPrice = null;
    target.tvTitle = null;
    target.view1 = null;
    target.payDeatilOneTxt = null;
    target.payDeatilTwoTxt = null;
    target.payDeatilThreeTxt = null;
    target.payDeatilFourTxt = null;
    target.payDeatilFiveTxt = null;
    target.view2 = null;
  }
}
