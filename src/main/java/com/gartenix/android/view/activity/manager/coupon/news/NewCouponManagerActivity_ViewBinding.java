/*
 * Binds NewCouponManagerActivity's three view fields and releases them again. The constructor
 * looks each id up under a root view and fails when a view is missing or has the wrong type.
 * unbind nulls those fields and drops the target.
 */
package com.gartenix.android.view.activity.manager.coupon.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class NewCouponManagerActivity_ViewBinding implements Unbinder {
    private NewCouponManagerActivity target;

    @UiThread
    public NewCouponManagerActivity_ViewBinding(NewCouponManagerActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        NewCouponManagerActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newCouponTab = null;
        target.newCouponPager = null;
        target.commonTitleLayout = null;

    }

    @UiThread
    public NewCouponManagerActivity_ViewBinding(NewCouponManagerActivity target, View source) {
        this.target = target;

        target.newCouponTab = Utils.findRequiredViewAsType(source, R.id.new_coupon_tab, "field 'newCouponTab'", TabLayout.class);
        target.newCouponPager = Utils.findRequiredViewAsType(source, R.id.new_coupon_pager, "field 'newCouponPager'", ViewPager.class);
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    }
}
