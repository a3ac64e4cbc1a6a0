/*
 * Finds RecordActivity's views by id in a view tree and stores them in its fields: the title bar,
 * three radio tabs and their group, a refresh header, the list and the refresh layout. unbind
 * nulls each field again and forgets the activity.
 */
package com.gartenix.android.view.activity.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails when the id is absent or the view is
    // not of the given class, and the quoted field name identifies which binding failed.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.tabBtnOne = Utils.findRequiredViewAsType(source, R.id.tab_btn_one, "field 'tabBtnOne'", RadioButton.class);
    target.tabBtnTwo = Utils.findRequiredViewAsType(source, R.id.tab_btn_two, "field 'tabBtnTwo'", RadioButton.class);
    target.tabBtnThree = Utils.findRequiredViewAsType(source, R.id.tab_btn_three, "field 'tabBtnThree'", RadioButton.class);
    target.tabGroupsLayout = Utils.findRequiredViewAsType(source, R.id.tab_groups_layout, "field 'tabGroupsLayout'", RadioGroup.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.recordListRecy = Utils.findRequiredViewAsType(source, R.id.record_list_recy, "field 'recordListRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // Guards against a double unbind; target is nulled before the fields, so a second call always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout, and any later use of them in
    // the activity fails fast.
    target.commonTitleLayout = null;
    target.tabBtnOne = null;
    target.tabBtnTwo = null;
    target.tabBtnThree = null;
    target.tabGroupsLayout = null;
    target.classics = null;
    target.recordListRecy = null;
    target.refreshLayout = null;
  }
}
