/*
 * Binds the five view fields of VerificationPhoneActivity (title, tip text, code input, countdown
 * label and next button) by id from a root view, and nulls them on unbind. The one-argument
 * constructor takes the window's decor view as root, so it must run after the activity's content
 * is set. findRequiredViewAsType throws if an id is missing or its view has the wrong type.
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
import com.gartenix.android.view.wiget.verfication.VerficationCode;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  private VerificationPhoneActivity target;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.verficationNameTitle = Utils.findRequiredViewAsType(source, R.id.verfication_name_title, "field 'verficationNameTitle'", TextView.class);
    target.inputVerficationCode = Utils.findRequiredViewAsType(source, R.id.input_verfication_code, "field 'inputVerficationCode'", VerficationCode.class);
    target.verficationCountDown = Utils.findRequiredViewAsType(source, R.id.verfication_count_down, "field 'verficationCountDown'", TextView.class);
    target.bindCardNext = Utils.findRequiredViewAsType(source, R.id.bind_card_next, "field 'bindCardNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw; after this, every one of the activity's
    // bound view fields is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.verficationNameTitle = null;
    target.inputVerficationCode = null;
    target.verficationCountDown = null;
    target.bindCardNext = null;
  }
}
