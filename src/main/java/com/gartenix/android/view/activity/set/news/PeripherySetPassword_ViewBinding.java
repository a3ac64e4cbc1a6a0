/*
 * Binds the title bar, the two password fields and the submit button of PeripherySetPassword to
 * its layout views by id, and unbind sets those fields back to null. The first password field is
 * filled from the view with id input_land_account. A second unbind throws because the target is
 * already null.
 */
package com.gartenix.android.view.activity.set.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

public class PeripherySetPassword_ViewBinding implements Unbinder {
  private PeripherySetPassword target;

  @UiThread
  public PeripherySetPassword_ViewBinding(PeripherySetPassword target) {
    // Uses the decor view as the source, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripherySetPassword_ViewBinding(PeripherySetPassword target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.inputLandPassword = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandPassword'", PasswordEditText.class);
    target.inputAaginLandPassword = Utils.findRequiredViewAsType(source, R.id.input_land_password_two, "field 'inputAaginLandPassword'", PasswordEditText.class);
    target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripherySetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.inputLandPassword = null;
    target.inputAaginLandPassword = null;
    target.loginIn = null;
  }
}
