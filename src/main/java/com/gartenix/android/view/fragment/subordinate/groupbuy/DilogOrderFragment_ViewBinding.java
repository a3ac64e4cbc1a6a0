/*
 * Binds DilogOrderFragment's six view fields (order text, confirm button, goods list, close icon,
 * code-input layout and code field) to views found under a root view, and clears them again on
 * unbind.
 */
package com.gartenix.android.view.fragment.subordinate.groupbuy;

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

public class DilogOrderFragment_ViewBinding implements Unbinder {
  private DilogOrderFragment target;

  @UiThread
  public DilogOrderFragment_ViewBinding(DilogOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the given class, otherwise it
    // throws with the quoted field name in the message, so a layout lacking any of these ids fails
    // when binding.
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
    DilogOrderFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here, and
    // afterwards the fragment holds none of these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderInfoTxt = null;
    target.confirmWriteOff = null;
    target.groupBuyOrderRecy = null;
    target.groupBuyClose = null;
    target.inputDeliverCodeLayout = null;
    target.edtTakeCode = null;
  }
}
