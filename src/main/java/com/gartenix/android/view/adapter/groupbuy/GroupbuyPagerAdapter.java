/*
 * Supplies a two-tab pager whose titles come from a fixed array. Each page is a new
 * CommonGroupbuyFragment that receives its position under the key "index". Because this is a
 * FragmentStatePagerAdapter, getItem runs whenever a page's fragment must be created.
 */
package com.gartenix.android.view.adapter.groupbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.groupbuy.CommonGroupbuyFragment;

public class GroupbuyPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"未核销", "已核销"};

    public GroupbuyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so adding a title adds a page.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment reads its tab from this key; 0 matches the first title and 1 the second.
        bundle.putInt("index", position);
        return CommonGroupbuyFragment.newInstance(bundle);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
