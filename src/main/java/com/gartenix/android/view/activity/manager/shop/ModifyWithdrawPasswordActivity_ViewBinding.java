/*
 * Binds ModifyWithdrawPasswordActivity's view fields by id under a source view and clears them on
 * unbind. Binding happens in the constructor, and unbind can succeed only once.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.zhy.autolayout.AutoLinearLayout;

public class ModifyWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private ModifyWithdrawPasswordActivity target;

  @UiThread
  public ModifyWithdrawPasswordActivity_ViewBinding(ModifyWithdrawPasswordActivity target) {
    // Looks the views up under the activity window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWithdrawPasswordActivity_ViewBinding(ModifyWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is not of the stated class,
    // and the message names the quoted field.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.bankCardTxt = Utils.findRequiredViewAsType(source, R.id.bank_card_txt, "field 'bankCardTxt'", TextView.class);
    target.addBankCardTxt = Utils.findRequiredViewAsType(source, R.id.add_bank_card_txt, "field 'addBankCardTxt'", TextView.class);
    target.groupTopLayout = Utils.findRequiredViewAsType(source, R.id.group_top_layout, "field 'groupTopLayout'", AutoLinearLayout.class);
    target.withdrawStepOneLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_step_one_layout, "field 'withdrawStepOneLayout'", AutoLinearLayout.class);
    target.bankCardUserName = Utils.findRequiredViewAsType(source, R.id.bank_card_user_name, "field 'bankCardUserName'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", TextView.class);
    target.withdrawStepTwoLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_step_two_layout, "field 'withdrawStepTwoLayout'", AutoLinearLayout.class);
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
    target.withdrawStepNext = Utils.findRequiredViewAsType(source, R.id.withdraw_step_next, "field 'withdrawStepNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyWithdrawPasswordActivity target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on its views.
    target.commonTitleLayout = null;
    target.bankCardTxt = null;
    target.addBankCardTxt = null;
    target.groupTopLayout = null;
    target.withdrawStepOneLayout = null;
    target.bankCardUserName = null;
    target.bankCard = null;
    target.withdrawStepTwoLayout = null;
    target.inputPhoneNumber = null;
    target.withdrawStepNext = null;
  }
}
