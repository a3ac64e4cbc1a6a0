/*
 * Binds the two TextViews of NoMerchantEntryActivity to its fields by view ID and sets them back
 * to null on unbind.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;

public class NoMerchantEntryActivity_ViewBinding implements Unbinder {
  private NoMerchantEntryActivity target;

  @UiThread
  public NoMerchantEntryActivity_ViewBinding(NoMerchantEntryActivity target) {
    // With no source view given, lookups run in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoMerchantEntryActivity_ViewBinding(NoMerchantEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is absent or the view is of
    // another type.
    target.noMerchantEntryTxt = Utils.findRequiredViewAsType(source, R.id.no_merchant_entry_txt, "field 'noMerchantEntryTxt'", TextView.class);
    target.toIntent = Utils.findRequiredViewAsType(source, R.id.to_intent, "field 'toIntent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoMerchantEntryActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMerchantEntryTxt = null;
    target.toIntent = null;
  }
}
