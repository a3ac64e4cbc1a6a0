/*
 * Supplies four coupon tabs to a ViewPager. The page count and titles come from tabTitles, and
 * each page's fragment gets a Bundle holding its index and the key passed to the constructor.
 */
package com.gartenix.android.view.adapter.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.coupon.CouponCommonFragment;
import com.gartenix.android.view.fragment.subordinate.coupon.CouponPushTypeFragment;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTitles = new String[]{"发布","已发布","待发布","已失效"};
    private String key;

    public CouponPagerAdapter(FragmentManager fm, String key) {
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
        bundle.putInt("index",position);
        bundle.putString("key",key);
        // Only the first tab uses the push-type fragment; for example, position 2 yields a
        // CouponCommonFragment with index 2.
        if (position==0){
            return CouponPushTypeFragment.newInstance(bundle);
        }else {
            return CouponCommonFragment.newInstance(bundle);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
