package com.gartenix.android.view.fragment;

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

/**
 * Binds HomeFragment's view fields by id. Each lookup is required and type-checked, so a missing
 * id or a widget of another class in the layout throws on construction.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.secondfloor = Utils.findRequiredViewAsType(source, R.id.secondfloor, "field 'secondfloor'", ImageView.class);
        // Field names and ids differ here, for example secondfloor_content feeds
        // secondfloorContent. Renaming either one means updating the id, the field and the
        // description string together.
        target.secondfloorContent = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloorContent'", ImageView.class);
        // The class passed in must match the layout's widget. Changing a widget type in the layout
        // means changing it here too.
        target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.homeDateOrderNum = Utils.findRequiredViewAsType(source, R.id.home_date_order_num, "field 'homeDateOrderNum'", TextView.class);
        target.homeDateProfit = Utils.findRequiredViewAsType(source, R.id.home_date_profit, "field 'homeDateProfit'", TextView.class);
        target.homeMineBalance = Utils.findRequiredViewAsType(source, R.id.home_mine_balance, "field 'homeMineBalance'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.homeDistribution = Utils.findRequiredViewAsType(source, R.id.home_distribution, "field 'homeDistribution'", TextView.class);
        target.homeSellOut = Utils.findRequiredViewAsType(source, R.id.home_sell_out, "field 'homeSellOut'", TextView.class);
        target.homeMonthOrder = Utils.findRequiredViewAsType(source, R.id.home_month_order, "field 'homeMonthOrder'", TextView.class);
        target.homeMonthProfit = Utils.findRequiredViewAsType(source, R.id.home_month_profit, "field 'homeMonthProfit'", TextView.class);
        target.mianGridRecy = Utils.findRequiredViewAsType(source, R.id.mian_grid_recy, "field 'mianGridRecy'", RecyclerView.class);
        target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The refresh layout is bound like any other view and is nulled again in unbind.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeSetting = Utils.findRequiredViewAsType(source, R.id.home_setting, "field 'homeSetting'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared after target is detached, so the fragment keeps no view
        // references once unbound.
        target.secondfloor = null;
        target.secondfloorContent = null;
        target.classics = null;
        target.header = null;
        target.homeDateOrderNum = null;
        target.homeDateProfit = null;
        target.homeMineBalance = null;
        target.banner = null;
        target.homeDistribution = null;
        target.homeSellOut = null;
        target.homeMonthOrder = null;
        target.homeMonthProfit = null;
        target.mianGridRecy = null;
        target.contentPanel = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.homeSetting = null;
        target.titleLayout = null;
    }
}
