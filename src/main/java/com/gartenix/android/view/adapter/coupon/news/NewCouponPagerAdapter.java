/*
 * Supplies four tabs for the newer coupon screens to a ViewPager. The count and titles come from
 * tabTitles, and every page gets a Bundle with its index and the constructor's key.
 */
package com.gartenix.android.view.adapter.coupon.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.coupon.news.NewCouponCommonFragment;
import com.gartenix.android.view.fragment.subordinate.coupon.news.NewCouponPushTypeFragment;

public class NewCouponPagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTitles = new String[]{"发布", "审核中", "已发布", "已失效"};
    private String key;

    public NewCouponPagerAdapter(FragmentManager fm, String key) {
        super(fm);
        this.key = key;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("key", key);
        Fragment fragment = null;
        // Both branches assign fragment, so the initial null is never returned. Position 0 gets
        // the push-type fragment, and positions 1 to 3 get the common list fragment.
        if (position == 0) {
            fragment = NewCouponPushTypeFragment.newInstance(bundle);
        } else {
            fragment = NewCouponCommonFragment.newInstance(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexing the array directly throws for any position outside 0 to 3.
        return tabTitles[position];
    }
}
