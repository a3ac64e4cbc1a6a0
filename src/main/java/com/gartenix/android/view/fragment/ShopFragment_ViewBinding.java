/*
 * Assigns ShopFragment's three bound view fields from the inflated view and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong class fails during
 * binding instead of leaving a field null. unbind may run once; a second call finds target already
 * null and throws.
 */
package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // The class check means shop_pager must be a ViewPager and magic_indicator2 a MagicIndicator
    // in the layout.
    target.shopPager = Utils.findRequiredViewAsType(source, R.id.shop_pager, "field 'shopPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", MagicIndicator.class);
    target.commonTitleLayout = Utils.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.shopPager = null;
    target.magicIndicator = null;
    target.commonTitleLayout = null;
  }
}
