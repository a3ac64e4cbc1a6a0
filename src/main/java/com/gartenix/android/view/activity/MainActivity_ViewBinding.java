/*
 * Connects MainActivity's eighteen view fields to the views in its layout, and later detaches
 * them. The constructor looks up each id under a root view and assigns the typed result directly
 * into the activity's fields, so those fields must stay visible to this same-package class. unbind
 * reverses the work by nulling every one of the same fields. The only state held here is the
 * target reference, which also records whether the binding is still live.
 */
package com.gartenix.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks this field for null to detect a second
   * call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view found is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails here at bind time, not later as a null dereference in MainActivity.
    target.secondfloor = Utils.findRequiredViewAsType(source, R.id.secondfloor, "field 'secondfloor'", ImageView.class);
    target.secondfloorContent = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloorContent'", ImageView.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mianGridRecy = Utils.findRequiredViewAsType(source, R.id.mian_grid_recy, "field 'mianGridRecy'", RecyclerView.class);
    target.homeSetting = Utils.findRequiredViewAsType(source, R.id.home_setting, "field 'homeSetting'", ImageView.class);
    target.homeDateOrderNum = Utils.findRequiredViewAsType(source, R.id.home_date_order_num, "field 'homeDateOrderNum'", TextView.class);
    target.homeDateProfit = Utils.findRequiredViewAsType(source, R.id.home_date_profit, "field 'homeDateProfit'", TextView.class);
    target.homeMineBalance = Utils.findRequiredViewAsType(source, R.id.home_mine_balance, "field 'homeMineBalance'", TextView.class);
    target.homeDistribution = Utils.findRequiredViewAsType(source, R.id.home_distribution, "field 'homeDistribution'", TextView.class);
    target.homeSellOut = Utils.findRequiredViewAsType(source, R.id.home_sell_out, "field 'homeSellOut'", TextView.class);
    target.homeMonthOrder = Utils.findRequiredViewAsType(source, R.id.home_month_order, "field 'homeMonthOrder'", TextView.class);
    target.homeMonthProfit = Utils.findRequiredViewAsType(source, R.id.home_month_profit, "field 'homeMonthProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding holds no link to the activity
    // once unbind returns.
    this.target = null;

    target.secondfloor = null;
    target.secondfloorContent = null;
    target.classics = null;
    target.header = null;
    target.contentPanel = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.titleLayout = null;
    target.banner = null;
    target.mianGridRecy = null;
    target.homeSetting = null;
    target.homeDateOrderNum = null;
    target.homeDateProfit = null;
    target.homeMineBalance = null;
    target.homeDistribution = null;
    target.homeSellOut = null;
    target.homeMonthOrder = null;
    target.homeMonthProfit = null;
  }
}
