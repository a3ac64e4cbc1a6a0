/*
 * Finds each view that AddUserInfoActivity binds by id inside a root view and assigns it to the
 * matching field, then nulls those fields in unbind. The one-argument constructor uses the
 * activity's window as root, and the two-argument one accepts any view.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private AddUserInfoActivity target;

  @UiThread
  public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.bankNameTxt = Utils.findRequiredViewAsType(source, R.id.bank_name_txt, "field 'bankNameTxt'", TextView.class);
    target.inputBankUserName = Utils.findRequiredViewAsType(source, R.id.input_bank_user_name, "field 'inputBankUserName'", EditText.class);
    target.inputIdCard = Utils.findRequiredViewAsType(source, R.id.input_id_card, "field 'inputIdCard'", EditText.class);
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
    target.submitCardInfo = Utils.findRequiredViewAsType(source, R.id.submit_card_info, "field 'submitCardInfo'", TextView.class);
    // The checkbox is bound like the other views; the activity reads its state only when Submit is
    // clicked.
    target.isAgreement = Utils.findRequiredViewAsType(source, R.id.is_agreement, "field 'isAgreement'", CheckBox.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.applyAgreementInfo = Utils.findRequiredViewAsType(source, R.id.apply_agreement_info, "field 'applyAgreementInfo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserInfoActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is caught by the check above.
    this.target = null;

    // Nulls all ten view fields so the activity keeps no views after unbinding.
    target.commonTitleLayout = null;
    target.bankNameTxt = null;
    target.inputBankUserName = null;
    target.inputIdCard = null;
    target.inputPhoneNumber = null;
    target.submitCardInfo = null;
    target.isAgreement = null;
    target.header = null;
    target.applyAgreementInfo = null;
    target.refreshLayout = null;
  }
}
