/*
 * Supplies the five top-level pages of the main pager, creating a new fragment through each page
 * class's newInstance factory whenever the pager asks for a position.
 */
package com.gartenix.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gartenix.android.view.fragment.DataFragment;
import com.gartenix.android.view.fragment.GoodFragment;
import com.gartenix.android.view.fragment.HomeFragment;
import com.gartenix.android.view.fragment.OrderFragment;
import com.gartenix.android.view.fragment.ShopFragment;

/**
 *  首页5个页面的fragment适配器
 */
public class MajorAdapter extends FragmentPagerAdapter {

    public MajorAdapter(FragmentManager fm) {
        super(fm);

    }
    @Override
    public Fragment getItem(int position) {
        // Position order fixes tab order: 0 home, 1 orders, 2 goods, 3 data, 4 shop. getCount
        // reports 5, so the pager only asks for these five.
        if (position == 0) {
            return HomeFragment.newInstance();
        } else if(position==1){

            return OrderFragment.newInstance();
        }else if(position==2){
            return GoodFragment.newInstance();

        }else if(position==3){
            return DataFragment.newInstance();
        }else if(position==4){
            return ShopFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
