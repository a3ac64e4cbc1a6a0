/*
 * Supplies the six order tabs of a pager. Each title entry packs the tab code before the comma and
 * the label after it. getItem passes the code as the "index" argument of a new
 * OrderCommonFragment, and getPageTitle returns the label. Position and code differ: position 2
 * holds "5,待自提", so it creates a fragment with index 5 titled 待自提.
 */
package com.gartenix.android.view.adapter.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.order.OrderCommonFragment;

import java.util.HashMap;
import java.util.Map;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {
            "1,待接单",
            "2,配送中",
            "5,待自提",
            "3,已完成",
            "4,退货/款",
            "6,已拒单"
    };
    @SuppressLint("UseSparseArrays")
    public Map<Integer, OrderCommonFragment> fragmentMap = new HashMap<>();
    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        String title = titles[position];
        String[] s = title.split(",");
        Bundle bundle = new Bundle();
        bundle.putInt("index", Integer.parseInt(s[0]));
        OrderCommonFragment fragment = OrderCommonFragment.newInstance(bundle);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles[position];
        String[] s = title.split(",");
        return s[1];
    }
}
