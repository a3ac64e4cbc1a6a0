/*
 * Hosts a tabbed ViewPager and a search box whose queries drive the pager adapter's
 * shopDataFragment. Each time the fragment becomes visible, onVisible sets up the search box
 * again. It builds the adapter and tabs only when the current pager does not already hold them.
 * Search callbacks write searchKey and refreshing on that child and then call its lazyLoadIfReady,
 * so pagerAdapter must exist before any query arrives. Only the tab at index 2 shows the search
 * box.
 */
package com.gartenix.android.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.view.adapter.data.DataPagerAdapter;
import com.gartenix.android.view.wiget.navigat.tab.TabLayout;

public class DataFragment extends BaseFragment {

    @BindView(R.id.data_tab)
    TabLayout dataTab;
    @BindView(R.id.data_pager)
    ViewPager dataPager;
    @BindView(R.id.searchView)
    SearchView searchView;
    private DataPagerAdapter pagerAdapter;
    /**
     * The page selected when the adapter is first attached. Nothing in this class changes it from
     * 0.
     */
    private int initialPage = 0;
    public DataFragment() {
        // Required empty public constructor
    }
    /**
     * Setup widgets
     */
    private void setupSearchView() {
        //搜索框默认展开
        searchView.setIconifiedByDefault(false);
        /**
         * 修改字体大小
         * */
        TextView textView = searchView.findViewById(R.id.search_src_text);
        // Text size is set in sp units, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View viewById = searchView.findViewById(R.id.search_plate);
        // Clearing the plate background removes the default underline area behind the input.
        viewById.setBackgroundColor(Color.TRANSPARENT);
        //监听输入框的内容变化
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // This reloads only when the text is cleared after a non-empty search. For
                // example, if the old key is "abc" and the box becomes empty, the key resets to ""
                // and the list reloads. If the old key was already empty, clearing does nothing.
                if (!AppStringUtils.isEmpty(pagerAdapter.shopDataFragment.searchKey)&& newText.length() == 0) {//如果上次查询和这次查询都为空则不在去查询
                    pagerAdapter.shopDataFragment.searchKey = "";
                    pagerAdapter.shopDataFragment.refreshing = true;
                    pagerAdapter.shopDataFragment.lazyLoadIfReady();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Each submit stores the query and marks the child as refreshing before it loads,
                // so the child fetches again with the new key.
                pagerAdapter.shopDataFragment.searchKey = query;
                pagerAdapter.shopDataFragment.refreshing = true;
                pagerAdapter.shopDataFragment.lazyLoadIfReady();//调取Fragment方法去进行查询
                return false;
            }
        });
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment DataFragment.
     */
    public static DataFragment newInstance() {
        Bundle args = new Bundle();
        DataFragment fragment = new DataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCurrentPage(int page) {
        // The pager is bound only while the view exists, so a call made before or after that time
        // is ignored.
        if (dataPager != null) {
            dataPager.setCurrentItem(page);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // This runs every time the fragment becomes visible; the adapter and the tab listener
        // are set up only once for each bound pager.
        setupSearchView();
        // After the view is recreated, the new pager has no adapter, so this check fails and the
        // adapter and tab wiring are rebuilt for the new pager.
        if (pagerAdapter != null && dataPager.getAdapter() == pagerAdapter) {
            return;
        }
        pagerAdapter = new DataPagerAdapter(context, getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive, so the child fragments
        // keep their state while tabs switch.
        dataPager.setOffscreenPageLimit(3);
        dataPager.setAdapter(pagerAdapter);
        dataTab.setNeedSwitchAnimation(true);
        dataTab.setIndicatorWidthWrapContent(true);
        // The tabs take their titles and selection from the pager, so this must run after
        // setAdapter.
        dataTab.setupWithViewPager(dataPager);
        dataPager.setCurrentItem(initialPage);
        dataTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Visibility is updated only on selection, so the search box keeps its state from
                // the layout until a tab is first selected.
                if (position == 2){
                    searchView.setVisibility(View.VISIBLE);
                }else {
                    searchView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_data;
    }

    @Override
    protected void initData() {

    }
}
