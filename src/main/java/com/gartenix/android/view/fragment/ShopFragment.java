/*
 * Builds a ViewPager of pages from a fixed title list and a MagicIndicator tab strip, and keeps
 * the two in step in both directions. A tap on a title moves the pager and informs the
 * FragmentContainerHelper. A swipe reaches the pager's onPageSelected listener, which updates the
 * indicator and the same helper. The tab setup runs from onVisible, while the title bar's close
 * action is wired once in initData.
 */
package com.gartenix.android.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.view.adapter.shop.ShopPagerAdapter;
import com.gartenix.android.view.wiget.magicindicator.FragmentContainerHelper;
import com.gartenix.android.view.wiget.magicindicator.MagicIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.UIUtil;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartenix.android.view.wiget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three tabs (wallet, shop settings, comments), one per title in tabTitles, and keeps the
 * ViewPager and the MagicIndicator pointing at the same page.
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.shop_pager)
    ViewPager shopPager;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator;
    /**
     * The list is filled in initTabs and read by both the pager adapter and the navigator adapter,
     * so title i and page i always line up.
     */
    private List<String> tabTitles;
    /**
     * This helper is shared by the title click handler and the page change listener. It is
     * attached to the indicator in initTabs, and handlePageSelected reports the new page to it.
     */
    private FragmentContainerHelper containerHelper = new FragmentContainerHelper();
    @BindView(R.id.common_title_layout)
    View commonTitleLayout;

    /**
     * The whole title layout acts as a back control: a click finishes the host activity held by
     * BaseFragment.
     */
    private void initTitleClick() {
        commonTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * The Bundle stays empty because this fragment reads no arguments.
     */
    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: the pager gets its adapter before the navigator is built, and the
     * navigator is set on the indicator before the helper is attached.
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("我的钱包");
        tabTitles.add("我的店铺");
        tabTitles.add("店铺评价");
        // The child fragment manager nests the page fragments inside this fragment rather than in
        // the activity.
        ShopPagerAdapter pagerAdapter = new ShopPagerAdapter(getChildFragmentManager(), tabTitles);
        // A limit of 3 keeps all three pages alive, so switching tabs never recreates them.
        shopPager.setOffscreenPageLimit(3);
        shopPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while tabTitles is still null, so the strip draws no titles instead of
                // failing.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles.get(position));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#ff6450"));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the position differs from the current page, setCurrentItem also
                        // triggers the pager's onPageSelected listener below.
                        shopPager.setCurrentItem(position);
                        containerHelper.handlePageSelected(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(UIUtil.dipToPx(context, 0));
                // Draws a 20 dp wide line under the selected title, in the same colour as the
                // selected title text.
                indicator.setLineWidth(UIUtil.dipToPx(context, 20));
                indicator.setColors(Color.parseColor("#ff6450"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Attaching lets handlePageSelected drive the indicator's selection from title clicks.
        containerHelper.attachMagicIndicator(magicIndicator);
        shopPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the strip only through this call, because the indicator is not
                // otherwise bound to the pager.
                magicIndicator.onPageSelected(position);
                containerHelper.handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain shop_pager, magic_indicator2 and common_title_layout, because
        // the binding class requires all three.
        return R.layout.fg_shop;
    }

    @Override
    protected void initData() {
        initTitleClick();
    }

    @Override
    protected void onVisible() {
        // The tabs are rebuilt each time this runs, before the base class handles visibility.
        initTabs();
        super.onVisible();
    }
}
