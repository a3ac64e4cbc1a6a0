/*
 * Binds NewModifyPasswordActivity's six view fields to the views in its layout by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. A lookup fails when an id is missing or has the wrong
 * type. unbind may run only once.
 */
package com.gartenix.android.view.activity.land.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;

public class NewModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private NewModifyPasswordActivity target;

  @UiThread
  public NewModifyPasswordActivity_ViewBinding(NewModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewModifyPasswordActivity_ViewBinding(NewModifyPasswordActivity target, View source) {
    this.target = target;

    // Each lookup puts the field's name in its message, so a missing or wrongly typed view reports
    // which field failed.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.submitChange = Utils.findRequiredViewAsType(source, R.id.submit_change, "field 'submitChange'", TextView.class);
    target.inputAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'inputAccount'", ClearEditText.class);
    target.inputVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_verification_code, "field 'inputVerificationCode'", ClearEditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", ClearEditText.class);
    target.getVerficationCode = Utils.findRequiredViewAsType(source, R.id.get_verfication_code, "field 'getVerficationCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewModifyPasswordActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.commonTitleLayout = null;
    target.submitChange = null;
    target.inputAccount = null;
    target.inputVerificationCode = null;
    target.inputNewPassword = null;
    target.getVerficationCode = null;
  }
}
