/*
 * Binds TagActivity's title, refresh header and layout, tag list, custom-tag entry and tab radio
 * group to the activity's fields by resource id, and sets them back to null in unbind. Binding
 * happens once, in the constructor, against a given root or the window's decor view. A missing or
 * wrongly typed view makes the constructor throw, and a second unbind throws as well.
 */
package com.gartenix.android.view.activity.manager.shop.news;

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
import com.zhy.autolayout.AutoLinearLayout;

public class TagActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which becomes null once unbind has run.
   */
  private TagActivity target;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // Rooting at the decor view lets the lookups reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(TagActivity target, View source) {
    this.target = target;

    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.tagListRecy = Utils.findRequiredViewAsType(source, R.id.tag_list_recy, "field 'tagListRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.customTagLayout = Utils.findRequiredViewAsType(source, R.id.custom_tag_layout, "field 'customTagLayout'", AutoLinearLayout.class);
    // Both tab buttons are bound along with their group, because TagActivity reads the buttons'
    // checked state and listens on the group.
    target.tabBtnOne = Utils.findRequiredViewAsType(source, R.id.tab_btn_one, "field 'tabBtnOne'", RadioButton.class);
    target.tabBtnTwo = Utils.findRequiredViewAsType(source, R.id.tab_btn_two, "field 'tabBtnTwo'", RadioButton.class);
    target.tabGroupsLayout = Utils.findRequiredViewAsType(source, R.id.tab_groups_layout, "field 'tabGroupsLayout'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the eight fields that the constructor set.
    target.commonTitleLayout = null;
    target.classics = null;
    target.tagListRecy = null;
    target.refreshLayout = null;
    target.customTagLayout = null;
    target.tabBtnOne = null;
    target.tabBtnTwo = null;
    target.tabGroupsLayout = null;
  }
}
