/*
 * Shows a tabbed coupon list with a search box and an optional failure dialog. Intent extras
 * choose the first tab and, when a nonzero code is given, fill a FailedDialog that opens as soon
 * as the view is set up. Search text travels to listeners as an RxBus event with code 40002, both
 * when a query is submitted and when the box is cleared. A sticky "FAILURE" string on the blankj
 * RxBus switches the pager to its fourth page. That subscription lasts until onDestroy.
 */
package com.gartenix.android.view.activity.manager.coupon;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.adapter.coupon.CouponPagerAdapter;
import com.gartenix.android.view.wiget.dialog.FailedDialog;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CouponManagerActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.coupon_tab)
    TabLayout couponTab;
    @BindView(R.id.coupon_pager)
    ViewPager couponPager;
    private CouponPagerAdapter pagerAdapter;
    private String searchKeyword;
    /**
     * One instance is reused and mutated for every search post, so each post sends the same object
     * with new code and content.
     */
    private RxBusBean busBean = new RxBusBean();
    private int selectedIndex;
    private FailedDialog failedDialog;
    private int failCode;
    private String failInfo;
    private String failName;
    private String failReason;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon_manager;

    }

    /**
     * 初始化searchview样式
     */
    private void initSearchView() {
        searchView.setIconifiedByDefault(false);
        ((TextView) searchView.findViewById(R.id.search_src_text)).setTextSize(2, 14);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Posts only on the change from a stored keyword to empty text. Because
                // searchKeyword is reset to null, clearing an already empty box sends nothing
                // again. The event content is null, telling listeners the search was cleared.
                if (!AppStringUtils.isEmpty(searchKeyword) && newText.length() == 0) {
                    searchKeyword = null;
                    busBean.code = 40002;
                    busBean.content = searchKeyword;
                    RxBus.getInstance().post(busBean);
                }

                // Returning true marks the change as handled, so the SearchView does no suggestion
                // work of its own.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                busBean.code = 40002;
                busBean.content = searchKeyword;
                RxBus.getInstance().post(busBean);
                // Returning false lets the SearchView do its default submit handling after the
                // event is posted.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        selectedIndex = getIntent().getIntExtra("index", 0);
        // A code of 0, which is also the default when the extra is missing, means there is no
        // failure to show.
        failCode = getIntent().getIntExtra("code", 0);
        failInfo = getIntent().getStringExtra("info");
        failName = getIntent().getStringExtra("name");
        failReason = getIntent().getStringExtra("reason");
        if (failCode != 0) {
            if (failedDialog == null) {
                // The dialog is built once and reused; the numeric code is shown as its decimal
                // string.
                failedDialog = new FailedDialog(activity, failInfo, failName, String.valueOf(failCode));
                failedDialog.setCanceledOnTouchOutside(false);
            }
            failedDialog.show();
        }
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        initSearchView();

        // Sticky means a "FAILURE" string posted before this activity subscribed is still
        // delivered. Page 3 is the fourth tab. The subscription is removed in onDestroy.
        com.blankj.rxbus.RxBus.getDefault().subscribeSticky(this, new com.blankj.rxbus.RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (s.equals("FAILURE")) {
                    couponPager.setCurrentItem(3);
                }
            }
        });

        // searchKeyword is still null at this point, so the adapter gets null. Later keywords
        // reach the pages only through the 40002 bus posts.
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), searchKeyword);
        // Keeps up to four pages on each side of the current one alive, so changing tabs does not
        // recreate their fragments.
        couponPager.setOffscreenPageLimit(4);
        couponPager.setAdapter(pagerAdapter);
        couponTab.setNeedSwitchAnimation(true);
        couponTab.setIndicatorWidthWrapContent(true);
        couponTab.setupWithViewPager(couponPager);
        // Done after setupWithViewPager so the tab strip follows the starting page; the default
        // index is 0, the first tab.
        couponPager.setCurrentItem(selectedIndex);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.blankj.rxbus.RxBus.getDefault().unregister(this);
    }
}
