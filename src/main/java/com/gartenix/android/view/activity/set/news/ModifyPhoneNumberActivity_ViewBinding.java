/*
 * Binds the four ModifyPhoneNumberActivity fields marked @BindView: the title bar, the phone and
 * password inputs, and the submit view. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. unbind sets every field back to null.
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
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is of
    // another type.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
    target.inputLandPasswordTwo = Utils.findRequiredViewAsType(source, R.id.input_land_password_two, "field 'inputLandPasswordTwo'", PasswordEditText.class);
    target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.inputLandAccount = null;
    target.inputLandPasswordTwo = null;
    target.loginIn = null;
  }
}
