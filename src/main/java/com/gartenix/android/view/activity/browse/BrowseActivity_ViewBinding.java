/*
 * Binds BrowseActivity's views: the constructor finds each view by id under a root view and stores
 * it in the activity's matching field, and unbind nulls those fields and the target again.
 */
package com.gartenix.android.view.activity.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all nine views.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.tabBtnOne = Utils.findRequiredViewAsType(source, R.id.tab_btn_one, "field 'tabBtnOne'", RadioButton.class);
    target.tabBtnTwo = Utils.findRequiredViewAsType(source, R.id.tab_btn_two, "field 'tabBtnTwo'", RadioButton.class);
    target.tabBtnThree = Utils.findRequiredViewAsType(source, R.id.tab_btn_three, "field 'tabBtnThree'", RadioButton.class);
    target.tabGroupsLayout = Utils.findRequiredViewAsType(source, R.id.tab_groups_layout, "field 'tabGroupsLayout'", RadioGroup.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.browserListRecy = Utils.findRequiredViewAsType(source, R.id.browser_list_recy, "field 'browserListRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.browserHistoryNum = Utils.findRequiredViewAsType(source, R.id.browser_history_num, "field 'browserHistoryNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.commonTitleLayout = null;
    target.tabBtnOne = null;
    target.tabBtnTwo = null;
    target.tabBtnThree = null;
    target.tabGroupsLayout = null;
    target.classics = null;
    target.browserListRecy = null;
    target.refreshLayout = null;
    target.browserHistoryNum = null;
  }
}
