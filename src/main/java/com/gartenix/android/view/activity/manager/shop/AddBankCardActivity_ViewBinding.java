/*
 * Finds each view that AddBankCardActivity binds by id inside a root view and assigns it to the
 * matching field, then nulls those fields in unbind. The one-argument constructor searches the
 * activity's whole window; the two-argument one takes any root view.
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
import com.gartenix.android.view.wiget.textwatcher.ContentWithSpaceEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes this lookup fail, and the quoted text names the field
    // in that error.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.inputBankCard = Utils.findRequiredViewAsType(source, R.id.input_bank_card, "field 'inputBankCard'", ContentWithSpaceEditText.class);
    target.bindCardNext = Utils.findRequiredViewAsType(source, R.id.bind_card_next, "field 'bindCardNext'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bindBankIntro = Utils.findRequiredViewAsType(source, R.id.bind_bank_intro, "field 'bindBankIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbinding.
    target.commonTitleLayout = null;
    target.inputBankCard = null;
    target.bindCardNext = null;
    target.header = null;
    target.bankCardName = null;
    target.refreshLayout = null;
    target.bindBankIntro = null;
  }
}
