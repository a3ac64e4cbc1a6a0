/*
 * Group-buy management screen: a tab strip over a ViewPager filled by GroupbuyPagerAdapter, with a
 * search box above them that stays expanded. No search runs here; a submitted query is posted on
 * the RxBus with a code chosen by the visible page, and the search itself is left to whatever
 * subscribes to those codes. initData styles the search box and wires the pager and tabs, and only
 * then installs the search listener, which reads the pager's current item.
 */
package com.gartenix.android.view.activity.manager.groupbuy;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.view.adapter.groupbuy.GroupbuyPagerAdapter;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class GroupbuyManagerActivity extends BaseActivity {

    @BindView(R.id.group_buy_tab)
    TabLayout groupBuyTab;
    @BindView(R.id.group_buy_pager)
    ViewPager groupBuyPager;

    @BindView(R.id.searchView)
    SearchView searchView;

    private GroupbuyPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_group_buy_manager;
    }

    @Override
    protected void initView() {

    }

    private void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                AppLogMessage.log("onQueryTextSubmit=========" + query);
                RxBusBean busBean = new RxBusBean();
                // Page 0 posts code 30005 and every other page posts 30004, each with the query as
                // content.
                if (groupBuyPager.getCurrentItem() == 0) {
                    busBean.code = 30005;
                } else {
                    busBean.code = 30004;
                }
                busBean.content = query;
                RxBus.getInstance().post(busBean);
                // Returning false leaves the submit to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                AppLogMessage.log("onQueryTextChange=========" + newText);
                return false;
            }
        });
    }

    @Override
    protected void initData() {

        //设置搜索开关状态始终展开
        searchView.setIconifiedByDefault(false);
        // The inner text and plate views are found by their appcompat ids so the text can be set
        // to 14sp and the background made transparent.
        TextView textView = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        //设置搜索栏文字大小(unit,size)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View viewById = searchView.findViewById(android.support.v7.appcompat.R.id.search_plate);
        //设置搜索栏背景色
        viewById.setBackgroundColor(Color.TRANSPARENT);
        pagerAdapter = new GroupbuyPagerAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive instead of the default
        // single page.
        groupBuyPager.setOffscreenPageLimit(2);
        groupBuyPager.setAdapter(pagerAdapter);
        groupBuyTab.setNeedSwitchAnimation(true);
        groupBuyTab.setIndicatorWidthWrapContent(true);
        groupBuyTab.setupWithViewPager(groupBuyPager);
        setupSearchView();
    }
}
