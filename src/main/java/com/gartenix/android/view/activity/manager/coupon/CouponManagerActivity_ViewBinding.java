/*
 * Binds the search view, tab layout and pager of CouponManagerActivity by resource id and clears
 * them again on unbind. The single-argument constructor searches the activity's decor view, so it
 * must run after the layout is set.
 */
package com.gartenix.android.view.activity.manager.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class CouponManagerActivity_ViewBinding implements Unbinder {
  private CouponManagerActivity target;

  @UiThread
  public CouponManagerActivity_ViewBinding(CouponManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponManagerActivity_ViewBinding(CouponManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type. The quoted field name is only used in that error message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.couponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'couponTab'", TabLayout.class);
    target.couponPager = Utils.findRequiredViewAsType(source, R.id.coupon_pager, "field 'couponPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponManagerActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.couponTab = null;
    target.couponPager = null;
  }
}
