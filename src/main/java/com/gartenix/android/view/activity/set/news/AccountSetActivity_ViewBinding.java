/*
 * Binds the four AccountSetActivity fields marked @BindView by looking each one up under a root
 * view and assigning it, and unbind clears them again. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class AccountSetActivity_ViewBinding implements Unbinder {
  private AccountSetActivity target;

  @UiThread
  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSetActivity_ViewBinding(AccountSetActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under source or
    // the view has another type.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.itemSetAccountLayout = Utils.findRequiredViewAsType(source, R.id.item_set_account_layout, "field 'itemSetAccountLayout'", AutoRelativeLayout.class);
    target.itemSetAccountLayout2 = Utils.findRequiredViewAsType(source, R.id.item_set_account_layout2, "field 'itemSetAccountLayout2'", AutoRelativeLayout.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSetActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLayout = null;
    target.itemSetAccountLayout = null;
    target.itemSetAccountLayout2 = null;
    target.accountPhone = null;
  }
}
