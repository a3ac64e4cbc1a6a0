/*
 * Binds the four view fields of VerficationIdCardActivity by id from a root view and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root,
 * and findRequiredViewAsType throws if a view with the id is missing or has another type.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;

public class VerficationIdCardActivity_ViewBinding implements Unbinder {
  private VerficationIdCardActivity target;

  @UiThread
  public VerficationIdCardActivity_ViewBinding(VerficationIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerficationIdCardActivity_ViewBinding(VerficationIdCardActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", ClearEditText.class);
    target.inputIdCard = Utils.findRequiredViewAsType(source, R.id.input_id_card, "field 'inputIdCard'", ClearEditText.class);
    target.withdrawStepNext = Utils.findRequiredViewAsType(source, R.id.withdraw_step_next, "field 'withdrawStepNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerficationIdCardActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice; afterwards the
    // activity's bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.inputUserName = null;
    target.inputIdCard = null;
    target.withdrawStepNext = null;
  }
}
