/*
 * Looks up the six views DialogTakeGoodsFragment uses by id in the inflated layout and assigns
 * them to its fields. The unbind method nulls them again, so the fragment keeps no view references
 * once it is called.
 */
package com.gartenix.android.view.fragment.subordinate.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class DialogTakeGoodsFragment_ViewBinding implements Unbinder {
  private DialogTakeGoodsFragment target;

  @UiThread
  public DialogTakeGoodsFragment_ViewBinding(DialogTakeGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the layout lacks the id or the view
    // has another type. A layout change therefore fails right away rather than showing up later as
    // a null field.
    target.orderInfoTxt = Utils.findRequiredViewAsType(source, R.id.order_info_txt, "field 'orderInfoTxt'", TextView.class);
    target.confirmWriteOff = Utils.findRequiredViewAsType(source, R.id.confirm_write_off, "field 'confirmWriteOff'", TextView.class);
    target.groupBuyOrderRecy = Utils.findRequiredViewAsType(source, R.id.group_buy_order_recy, "field 'groupBuyOrderRecy'", RecyclerView.class);
    target.groupBuyClose = Utils.findRequiredViewAsType(source, R.id.group_buy_close, "field 'groupBuyClose'", ImageView.class);
    target.inputDeliverCodeLayout = Utils.findRequiredViewAsType(source, R.id.input_deliver_code_layout, "field 'inputDeliverCodeLayout'", AutoLinearLayout.class);
    target.edtTakeCode = Utils.findRequiredViewAsType(source, R.id.edtTakeCode, "field 'edtTakeCode'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTakeGoodsFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields and the guard sees the
    // earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a field added to one list needs a
    // matching line in the other.
    target.orderInfoTxt = null;
    target.confirmWriteOff = null;
    target.groupBuyOrderRecy = null;
    target.groupBuyClose = null;
    target.inputDeliverCodeLayout = null;
    target.edtTakeCode = null;
  }
}
