/*
 * Binds NewPasswordLoginActivity's six view fields to the views in its layout by id, and clears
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
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

public class NewPasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private NewPasswordLoginActivity target;

  @UiThread
  public NewPasswordLoginActivity_ViewBinding(NewPasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordLoginActivity_ViewBinding(NewPasswordLoginActivity target, View source) {
    this.target = target;

    // Each lookup puts the field's name in its message, so a missing or wrongly typed view reports
    // which field failed.
    target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
    target.inputLandPasswordTwo = Utils.findRequiredViewAsType(source, R.id.input_land_password_two, "field 'inputLandPasswordTwo'", PasswordEditText.class);
    target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", TextView.class);
    target.loginAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    target.modifyPassword = Utils.findRequiredViewAsType(source, R.id.modify_password, "field 'modifyPassword'", TextView.class);
    target.swithVerfitionCode = Utils.findRequiredViewAsType(source, R.id.swith_verfition_code, "field 'swithVerfitionCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPasswordLoginActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.inputLandAccount = null;
    target.inputLandPasswordTwo = null;
    target.loginIn = null;
    target.loginAgreement = null;
    target.modifyPassword = null;
    target.swithVerfitionCode = null;
  }
}
