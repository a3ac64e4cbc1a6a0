/*
 * Looks up each view that ShopManagerActivity's screen needs by resource id and stores it in the
 * activity's matching field, then sets all of those fields back to null when unbind is called. The
 * lookup happens once, in the constructor, against either a given root view or the activity
 * window's decor view. Each listed view must exist with the expected type. The binder keeps the
 * activity in target until unbind, which may run only once.
 */
package com.gartenix.android.view.activity.manager.shop.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * One binder serves one activity instance and implements ButterKnife's Unbinder, so the owner can
 * release the bound views through unbind.
 */
public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private ShopManagerActivity target;

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    // Uses the decor view as the root, so an id anywhere in the window's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target, View source) {
    // Saved before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore stops the activity at bind time instead of leaving a null field.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", EditText.class);
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.consumptionOne = Utils.findRequiredViewAsType(source, R.id.consumption_one, "field 'consumptionOne'", EditText.class);
    target.consumptionTwo = Utils.findRequiredViewAsType(source, R.id.consumption_two, "field 'consumptionTwo'", EditText.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    target.shopRange = Utils.findRequiredViewAsType(source, R.id.shop_range, "field 'shopRange'", TextView.class);
    target.shopTags = Utils.findRequiredViewAsType(source, R.id.shop_tags, "field 'shopTags'", TextView.class);
    // The five image slots are bound in order from one to five, and each must be a Fresco
    // SimpleDraweeView.
    target.shopImgeOne = Utils.findRequiredViewAsType(source, R.id.shop_imge_one, "field 'shopImgeOne'", SimpleDraweeView.class);
    target.shopImgeTwo = Utils.findRequiredViewAsType(source, R.id.shop_imge_two, "field 'shopImgeTwo'", SimpleDraweeView.class);
    target.shopImgeThree = Utils.findRequiredViewAsType(source, R.id.shop_imge_three, "field 'shopImgeThree'", SimpleDraweeView.class);
    target.shopImgeFour = Utils.findRequiredViewAsType(source, R.id.shop_imge_four, "field 'shopImgeFour'", SimpleDraweeView.class);
    target.shopImgeFive = Utils.findRequiredViewAsType(source, R.id.shop_imge_five, "field 'shopImgeFive'", SimpleDraweeView.class);
    target.submitDota = Utils.findRequiredViewAsType(source, R.id.submit_dota, "field 'submitDota'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyTagOne = Utils.findRequiredViewAsType(source, R.id.recy_tag_one, "field 'recyTagOne'", RecyclerView.class);
    target.recyTagTwo = Utils.findRequiredViewAsType(source, R.id.recy_tag_two, "field 'recyTagTwo'", RecyclerView.class);
    // Containers are bound by their AutoLayout class, so replacing one in the layout with a plain
    // LinearLayout or RelativeLayout would fail the type check.
    target.tagTwoLayout = Utils.findRequiredViewAsType(source, R.id.tag_two_layout, "field 'tagTwoLayout'", AutoLinearLayout.class);
    target.tagGroupLayout = Utils.findRequiredViewAsType(source, R.id.tag_group_layout, "field 'tagGroupLayout'", AutoLinearLayout.class);
    target.shopRangeLayout = Utils.findRequiredViewAsType(source, R.id.shop_range_layout, "field 'shopRangeLayout'", AutoRelativeLayout.class);
    target.itemTimeLayout = Utils.findRequiredViewAsType(source, R.id.item_time_layout, "field 'itemTimeLayout'", AutoRelativeLayout.class);
    target.itemTagLayout = Utils.findRequiredViewAsType(source, R.id.item_tag_layout, "field 'itemTagLayout'", AutoRelativeLayout.class);
    target.itemAreaLayout = Utils.findRequiredViewAsType(source, R.id.item_area_layout, "field 'itemAreaLayout'", AutoRelativeLayout.class);
    target.itemAddressLayout = Utils.findRequiredViewAsType(source, R.id.item_address_layout, "field 'itemAddressLayout'", AutoRelativeLayout.class);
    target.startTimes = Utils.findRequiredViewAsType(source, R.id.start_times, "field 'startTimes'", TextView.class);
    target.endTimes = Utils.findRequiredViewAsType(source, R.id.end_times, "field 'endTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled.
    ShopManagerActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind. A field added to the constructor needs a matching line here.
    target.commonTitleLayout = null;
    target.header = null;
    target.shopName = null;
    target.shopPhone = null;
    target.shopArea = null;
    target.shopAddress = null;
    target.consumptionOne = null;
    target.consumptionTwo = null;
    target.shopTime = null;
    target.shopRange = null;
    target.shopTags = null;
    target.shopImgeOne = null;
    target.shopImgeTwo = null;
    target.shopImgeThree = null;
    target.shopImgeFour = null;
    target.shopImgeFive = null;
    target.submitDota = null;
    target.refreshLayout = null;
    target.recyTagOne = null;
    target.recyTagTwo = null;
    target.tagTwoLayout = null;
    target.tagGroupLayout = null;
    target.shopRangeLayout = null;
    target.itemTimeLayout = null;
    target.itemTagLayout = null;
    target.itemAreaLayout = null;
    target.itemAddressLayout = null;
    target.startTimes = null;
    target.endTimes = null;
  }
}
