/*
 * Connects RegistActivity's @BindView fields to the views of its layout and later releases them.
 * The one-argument constructor searches the activity window's decor view, so it needs the content
 * view to be set first. Each field is filled by findRequiredViewAsType, which fails if a view id
 * is absent or the view has another type. unbind clears every bound field and the stored target,
 * so a second unbind call throws.
 */
package com.gartenix.android.view.activity.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.verfication.VerficationCode;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Delegates with the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of the wrong
    // type.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.landRegistAreaCode = Utils.findRequiredViewAsType(source, R.id.land_regist_area_code, "field 'landRegistAreaCode'", TextView.class);
    target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
    target.landStepNext = Utils.findRequiredViewAsType(source, R.id.land_step_next, "field 'landStepNext'", TextView.class);
    target.registStepOneLayout = Utils.findRequiredViewAsType(source, R.id.regist_step_one_layout, "field 'registStepOneLayout'", LinearLayout.class);
    target.registStepTwoLayout = Utils.findRequiredViewAsType(source, R.id.regist_step_two_layout, "field 'registStepTwoLayout'", LinearLayout.class);
    target.inputRegistVerficationCode = Utils.findRequiredViewAsType(source, R.id.input_regist_verfication_code, "field 'inputRegistVerficationCode'", VerficationCode.class);
    target.registCountDown = Utils.findRequiredViewAsType(source, R.id.regist_count_down, "field 'registCountDown'", TextView.class);
    target.registRecivePhone = Utils.findRequiredViewAsType(source, R.id.regist_recive_phone, "field 'registRecivePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Refuses a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the same fields that the constructor set stops them from holding views after
    // unbinding.
    target.commonTitleLayout = null;
    target.landRegistAreaCode = null;
    target.inputLandAccount = null;
    target.landStepNext = null;
    target.registStepOneLayout = null;
    target.registStepTwoLayout = null;
    target.inputRegistVerficationCode = null;
    target.registCountDown = null;
    target.registRecivePhone = null;
  }
}
