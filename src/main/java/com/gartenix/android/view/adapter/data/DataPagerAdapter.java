/*
 * Supplies the three data pages to a pager: day, month and goods, titled from string resources.
 * Each page gets its own title string as the dataType argument. Positions 0 and 1 get a
 * CommonDataFragment and position 2 gets a ShopDataFragment. The goods page is also kept in the
 * public shopDataFragment field so other code can reach it directly.
 */
package com.gartenix.android.view.adapter.data;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.gartenix.android.R;
import com.gartenix.android.view.fragment.subordinate.data.CommonDataFragment;
import com.gartenix.android.view.fragment.subordinate.data.ShopDataFragment;

/**
 * 类的主要说明:数据页分成3个页面
 */
public class DataPagerAdapter extends FragmentStatePagerAdapter {

    public ShopDataFragment shopDataFragment;
    private String titles[];
    private Context context;

    public DataPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        titles = new String[]{context.getString(R.string.dataDay), context.getString(R.string.dataMonth),
                context.getString(R.string.dataGoods)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("dataType", titles[position]);
        // Storing the new fragment here covers a goods page built fresh by getItem.
        if (position == 2) {
            shopDataFragment = ShopDataFragment.newInstance(bundle);
            return shopDataFragment;
        } else {
            return CommonDataFragment.newInstance(bundle);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment restored from saved state without calling
        // getItem. Taking the returned object keeps shopDataFragment pointing at the page actually
        // shown.
        Object item = super.instantiateItem(container, position);
        if (position == 2) {
            shopDataFragment = (ShopDataFragment) item;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
