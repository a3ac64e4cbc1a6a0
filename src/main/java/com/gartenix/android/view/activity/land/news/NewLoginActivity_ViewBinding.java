/*
 * Connects NewLoginActivity's @BindView fields to the views in its window and releases them again.
 * The one-argument constructor passes the decor view, so the content view must already be set.
 * findRequiredViewAsType fills each field and fails if an id is missing or has the wrong view
 * type. unbind nulls the same fields and the target, so it works once and then throws.
 */
package com.gartenix.android.view.activity.land.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.edit.ClearEditText;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NewLoginActivity target;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error when a lookup fails.
    target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
    target.inputLandVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_land_verification_code, "field 'inputLandVerificationCode'", ClearEditText.class);
    target.loginAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    target.newLoginIn = Utils.findRequiredViewAsType(source, R.id.new_login_in, "field 'newLoginIn'", TextView.class);
    target.countDownCodeTxt = Utils.findRequiredViewAsType(source, R.id.count_down_code_txt, "field 'countDownCodeTxt'", TextView.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", TextView.class);
    target.versionNameTxt = Utils.findRequiredViewAsType(source, R.id.version_name_txt, "field 'versionNameTxt'", TextView.class);
    target.tv_disable_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_disable_get_sms_code, "field 'tv_disable_get_sms_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // A repeated unbind call ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so no view outlives the binding.
    target.inputLandAccount = null;
    target.inputLandVerificationCode = null;
    target.loginAgreement = null;
    target.newLoginIn = null;
    target.countDownCodeTxt = null;
    target.passwordLogin = null;
    target.versionNameTxt = null;
    target.tv_disable_get_sms_code = null;
  }
}
