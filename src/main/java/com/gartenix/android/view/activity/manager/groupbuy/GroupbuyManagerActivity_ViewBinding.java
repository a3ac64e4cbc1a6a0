/*
 * Binds GroupbuyManagerActivity's views for ButterKnife: it fills the tab strip, pager and search
 * view fields from the layout, using the window's decor view when no root is given, and unbind
 * nulls them. Each lookup throws if its id is missing or has another type. A second unbind also
 * throws, because the first one clears the target.
 */
package com.gartenix.android.view.activity.manager.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class GroupbuyManagerActivity_ViewBinding implements Unbinder {
  private GroupbuyManagerActivity target;

  @UiThread
  public GroupbuyManagerActivity_ViewBinding(GroupbuyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupbuyManagerActivity_ViewBinding(GroupbuyManagerActivity target, View source) {
    this.target = target;

    target.groupBuyTab = Utils.findRequiredViewAsType(source, R.id.group_buy_tab, "field 'groupBuyTab'", TabLayout.class);
    target.groupBuyPager = Utils.findRequiredViewAsType(source, R.id.group_buy_pager, "field 'groupBuyPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupbuyManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupBuyTab = null;
    target.groupBuyPager = null;
    target.searchView = null;
  }
}
