/*
 * Shows a tabbed pager of coupon pages. initView makes the title bold and builds a
 * NewCouponPagerAdapter from the support fragment manager and an empty string. It then sets that
 * adapter on the ViewPager, links the custom TabLayout to the pager and opens the first page.
 * initData wires the title bar's back action to close the screen.
 */
package com.gartenix.android.view.activity.manager.coupon.news;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.view.adapter.coupon.news.NewCouponPagerAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class NewCouponManagerActivity extends BaseActivity {

    @BindView(R.id.new_coupon_tab)
    TabLayout newCouponTab;
    @BindView(R.id.new_coupon_pager)
    ViewPager newCouponPager;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    private NewCouponPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_coupon_manager;
    }

    @Override
    protected void initData() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 2: title bar back text clicked
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // setFlags replaces every paint flag with fake-bold, which drops anti-aliasing, so the
        // next line turns it back on.
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        pagerAdapter = new NewCouponPagerAdapter(getSupportFragmentManager(), "");
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        newCouponPager.setOffscreenPageLimit(4);
        newCouponPager.setAdapter(pagerAdapter);
        newCouponTab.setNeedSwitchAnimation(true);
        newCouponTab.setIndicatorWidthWrapContent(true);
        newCouponTab.setupWithViewPager(newCouponPager);
        newCouponPager.setCurrentItem(0);


    }
}
