/*
 * Looks up the five text views of the failure dialog by id, stores them on the dialog, and clears
 * all five on unbind. The one-argument constructor searches the dialog window's decor view.
 * findRequiredViewAsType fails when an id is absent or its view is not a TextView, and it names
 * the quoted field in the error.
 */
package com.gartenix.android.view.wiget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class FailedDialog_ViewBinding implements Unbinder {
  private FailedDialog target;

  @UiThread
  public FailedDialog_ViewBinding(FailedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailedDialog_ViewBinding(FailedDialog target, View source) {
    this.target = target;

    target.tvFaildTime = Utils.findRequiredViewAsType(source, R.id.tv_faild_time, "field 'tvFaildTime'", TextView.class);
    target.tvFaildReason = Utils.findRequiredViewAsType(source, R.id.tv_faild_reason, "field 'tvFaildReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.campaginTipTxt = Utils.findRequiredViewAsType(source, R.id.campagin_tip_txt, "field 'campaginTipTxt'", TextView.class);
    target.campaginConfirmTxt = Utils.findRequiredViewAsType(source, R.id.campagin_confirm_txt, "field 'campaginConfirmTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedDialog target = this.target;
    // Target is nulled on the first unbind, so a repeated call throws rather than clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaildTime = null;
    target.tvFaildReason = null;
    target.tvResult = null;
    target.campaginTipTxt = null;
    target.campaginConfirmTxt = null;
  }
}
