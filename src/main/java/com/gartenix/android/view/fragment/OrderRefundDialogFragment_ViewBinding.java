package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

/**
 * Binds the refund dialog's views by required id. ivClose is kept as a plain View, with no type
 * check.
 */
public class OrderRefundDialogFragment_ViewBinding implements Unbinder {
  private OrderRefundDialogFragment target;

  @UiThread
  public OrderRefundDialogFragment_ViewBinding(OrderRefundDialogFragment target, View source) {
    this.target = target;

    target.edtCancelText = Utils.findRequiredViewAsType(source, R.id.edtCancelText, "field 'edtCancelText'", EditText.class);
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rdgRefund = Utils.findRequiredViewAsType(source, R.id.rdgRefund, "field 'rdgRefund'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundDialogFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog holds no view references; reset or setup would then hit null views.
    target.edtCancelText = null;
    target.ivClose = null;
    target.tvConfirm = null;
    target.rdgRefund = null;
  }
}
