/*
 * Binds seventeen views of the periphery goods manager screen to the activity's fields by id, and
 * clears them again on unbind. One constructor looks the views up under the window's decor view;
 * the other takes any root view, so both end in the same lookups. Binding fills the fields once in
 * a fixed order, and unbind is meant to run once, after which the stored activity is gone.
 */
package com.gartenix.android.view.activity.manager.goods;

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
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PeripheryGoodsManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only so unbind can reach its fields; it is null once unbind has run,
   * which marks the binder as spent.
   */
  private PeripheryGoodsManagerActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's whole content tree.
   */
  @UiThread
  public PeripheryGoodsManagerActivity_ViewBinding(PeripheryGoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails hard when a view is missing or has the wrong class, so the layout must hold
   * all seventeen ids with the listed types before this screen can open.
   */
  @UiThread
  public PeripheryGoodsManagerActivity_ViewBinding(PeripheryGoodsManagerActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when this id is absent, so it
    // points a maintainer at the field whose view was not found.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.goodListRecy = Utils.findRequiredViewAsType(source, R.id.good_list_recy, "field 'goodListRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.centerLine = Utils.findRequiredViewAsType(source, R.id.center_line, "field 'centerLine'", TextView.class);
    target.tabBtnOne = Utils.findRequiredViewAsType(source, R.id.tab_btn_one, "field 'tabBtnOne'", RadioButton.class);
    target.tabBtnTwo = Utils.findRequiredViewAsType(source, R.id.tab_btn_two, "field 'tabBtnTwo'", RadioButton.class);
    target.tabGroupsLayout = Utils.findRequiredViewAsType(source, R.id.tab_groups_layout, "field 'tabGroupsLayout'", RadioGroup.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", AutoRelativeLayout.class);
    target.goodsAdd = Utils.findRequiredViewAsType(source, R.id.goods_add, "field 'goodsAdd'", TextView.class);
    target.goodsDeal = Utils.findRequiredViewAsType(source, R.id.goods_deal, "field 'goodsDeal'", TextView.class);
    target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.bottom_layout2, "field 'bottomLayout2'", AutoLinearLayout.class);
    target.allSelectedBtn = Utils.findRequiredViewAsType(source, R.id.all_selected_btn, "field 'allSelectedBtn'", TextView.class);
    target.recommedTxt = Utils.findRequiredViewAsType(source, R.id.recommed_txt, "field 'recommedTxt'", TextView.class);
    target.canleRecommedTxt = Utils.findRequiredViewAsType(source, R.id.canle_recommed_txt, "field 'canleRecommedTxt'", TextView.class);
    target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
  }

  /**
   * Releases the view references so the activity no longer holds its views after teardown;
   * subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeripheryGoodsManagerActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops the activity before the fields are cleared, so even a failure part way
    // through leaves it marked as unbound.
    this.target = null;

    target.commonTitleLayout = null;
    target.classics = null;
    target.goodListRecy = null;
    target.refreshLayout = null;
    target.centerLine = null;
    target.tabBtnOne = null;
    target.tabBtnTwo = null;
    target.tabGroupsLayout = null;
    target.bottomLayout = null;
    target.goodsAdd = null;
    target.goodsDeal = null;
    target.bottomLayout2 = null;
    target.allSelectedBtn = null;
    target.recommedTxt = null;
    target.canleRecommedTxt = null;
    target.deleteTxt = null;
    target.edtSearch = null;
  }
}
