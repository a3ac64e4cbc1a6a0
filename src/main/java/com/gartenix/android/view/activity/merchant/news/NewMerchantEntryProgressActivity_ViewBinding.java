/*
 * Connects a NewMerchantEntryProgressActivity to its ten views. The constructor finds each one by
 * id under a root view and stores it in the activity's field, and unbind sets those fields back to
 * null. Each lookup throws IllegalStateException naming the field if its id is missing or the view
 * has another type, so the layout must hold every id listed.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;

public class NewMerchantEntryProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private NewMerchantEntryProgressActivity target;

  @UiThread
  public NewMerchantEntryProgressActivity_ViewBinding(NewMerchantEntryProgressActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMerchantEntryProgressActivity_ViewBinding(NewMerchantEntryProgressActivity target,
      View source) {
    this.target = target;

    target.merchantEntryProgressIntroTxt = Utils.findRequiredViewAsType(source, R.id.merchant_entry_progress_intro_txt, "field 'merchantEntryProgressIntroTxt'", TextView.class);
    target.merchantStatusImge = Utils.findRequiredViewAsType(source, R.id.merchant_status_imge, "field 'merchantStatusImge'", ImageView.class);
    target.statusOneLayout = Utils.findRequiredViewAsType(source, R.id.status_one_layout, "field 'statusOneLayout'", AutoLinearLayout.class);
    target.statusTwoLayout = Utils.findRequiredViewAsType(source, R.id.status_two_layout, "field 'statusTwoLayout'", AutoLinearLayout.class);
    target.progressStatusTxt = Utils.findRequiredViewAsType(source, R.id.progress_status_txt, "field 'progressStatusTxt'", TextView.class);
    target.progressAgrement = Utils.findRequiredViewAsType(source, R.id.progress_agrement, "field 'progressAgrement'", TextView.class);
    target.progressToIntent = Utils.findRequiredViewAsType(source, R.id.progress_to_intent, "field 'progressToIntent'", TextView.class);
    target.backClose = Utils.findRequiredViewAsType(source, R.id.back_close, "field 'backClose'", ImageView.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMerchantEntryProgressActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any repeat call.
    this.target = null;

    // After this every view field of the activity is null; callbacks such as onSuccess, which uses
    // refreshLayout, must not run later.
    target.merchantEntryProgressIntroTxt = null;
    target.merchantStatusImge = null;
    target.statusOneLayout = null;
    target.statusTwoLayout = null;
    target.progressStatusTxt = null;
    target.progressAgrement = null;
    target.progressToIntent = null;
    target.backClose = null;
    target.classics = null;
    target.refreshLayout = null;
  }
}
