/*
 * Drives the four campaign tabs. The first tab gets a CampaignPushTypeFragment and the other three
 * get a CommonCampaignFragment. Each fragment receives its tab position and the key given to the
 * constructor.
 */
package com.gartenix.android.view.adapter.campaign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gartenix.android.view.fragment.subordinate.campaign.CampaignPushTypeFragment;
import com.gartenix.android.view.fragment.subordinate.campaign.CommonCampaignFragment;

public class CampaignPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"新活动", "进行中", "待发布", "已结束"};
    private String key;

    public CampaignPagerAdapter(FragmentManager fm, String key) {
        super(fm);
        this.key = key;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle per call keeps fragments from sharing arguments. For position 3 it holds
        // index 3 and the key, and the tab is titled 已结束.
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("key", key);
        if (position == 0) {
            return CampaignPushTypeFragment.newInstance(bundle);
        } else {
            return CommonCampaignFragment.newInstance(bundle);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
