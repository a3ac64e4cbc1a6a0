/*
 * Connects DataFragment's tab, pager and search fields to the views in a given root, and clears
 * them on unbind.
 */
package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.dataTab = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'dataTab'", TabLayout.class);
    target.dataPager = Utils.findRequiredViewAsType(source, R.id.data_pager, "field 'dataPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTab = null;
    target.dataPager = null;
    target.searchView = null;
  }
}
