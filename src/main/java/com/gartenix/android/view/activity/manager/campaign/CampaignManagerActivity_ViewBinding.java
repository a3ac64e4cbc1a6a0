/*
 * Looks up the search view, tab layout and pager by id and stores them in the activity's fields,
 * and unbind clears them again. The one-argument constructor searches the window's decor view, so
 * it must run after the activity's content view is set.
 */
package com.gartenix.android.view.activity.manager.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class CampaignManagerActivity_ViewBinding implements Unbinder {
  private CampaignManagerActivity target;

  @UiThread
  public CampaignManagerActivity_ViewBinding(CampaignManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignManagerActivity_ViewBinding(CampaignManagerActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.campaignTab = Utils.findRequiredViewAsType(source, R.id.campaign_tab, "field 'campaignTab'", TabLayout.class);
    target.campaignPager = Utils.findRequiredViewAsType(source, R.id.campaign_pager, "field 'campaignPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignManagerActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail at the check above.
    this.target = null;

    target.searchView = null;
    target.campaignTab = null;
    target.campaignPager = null;
  }
}
