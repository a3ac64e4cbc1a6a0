package com.gartenix.android.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.adapter.order.OrderPagerAdapter;
import com.gartenix.android.view.fragment.subordinate.order.OrderCommonFragment;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_pager)
    public ViewPager orderPager;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.common_title_layout)
    View commonTitleLayout;

    private OrderPagerAdapter pagerAdapter;
    private int currentPage;
    private OrderCommonFragment commonFragment;

    private void initTitleClick() {
        commonTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }


    /**
     * The body is empty, so any arguments passed in are dropped and getArguments stays null.
     * Nothing in this class reads them.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {

    }

    /**
     * The empty bundle it builds is discarded by the setArguments override above.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initSearchView() {
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        View viewById = searchView.findViewById(R.id.search_plate);
        viewById.setBackgroundColor(Color.TRANSPARENT);
        //设置监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // fragmentMap is keyed by page position. A page not yet created gives null, and
                // the submit is then ignored. The fragment found is kept for onQueryTextChange.
                commonFragment = pagerAdapter.fragmentMap.get(currentPage);
                if (commonFragment == null) {
                    return true;
                }
                commonFragment.searchText = s;
                commonFragment.lazyLoadIfReady();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // commonFragment stays null until the first submit, so before that, clearing the
                // box does nothing.
                if (commonFragment == null) {
                    return true;
                }
                // A reload only happens when a search was active and the box has just been
                // emptied. Typing alone never searches.
                if (!AppStringUtils.isEmpty(commonFragment.searchText) && s.length() == 0) {
                    commonFragment.searchText = "";
                    commonFragment.lazyLoadIfReady();

                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order;
    }

    @Override
    protected void initData() {
        initSearchView();
        initTitleClick();
        // context must be a MajorActivity or this cast throws. With the isOrderTip extra, the
        // pager opens on page 1.
        if (((MajorActivity) context).getIntent().getBooleanExtra("isOrderTip", false)) {
            currentPage = 1;
        }
    }

    /**
     * Runs on every visit. It builds a fresh adapter and restores currentPage, so the last
     * selected tab is kept across visits.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        // Keeps up to four pages on each side of the current one alive, not just one.
        orderPager.setOffscreenPageLimit(4);
        orderPager.setAdapter(pagerAdapter);
        orderTab.setNeedSwitchAnimation(true);
        orderTab.setIndicatorWidthWrapContent(true);
        orderTab.setupWithViewPager(orderPager);
        // Must follow setAdapter, or there are no pages to select.
        orderPager.setCurrentItem(currentPage);
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
