/*
 * Supplies a pager with one page per entry in titles, three in all, using each title as the page's
 * tab label and a new CommonImageFragment as its content.
 */
package com.gartenix.android.view.adapter.imge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.image.CommonImageFragment;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"最新海报", "热门类型", "活动类型"};

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // A new fragment is built for each requested position from an empty Bundle.
        return CommonImageFragment.newInstance(bundle);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie between 0 and getCount() - 1, since titles is indexed directly.
        return titles[position];
    }

}
