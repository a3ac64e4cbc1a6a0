/*
 * Supplies a pager with one fragment per title, passing that title to the fragment in a Bundle
 * under "title". Because this is a state pager adapter, getItem may run again for a page whose
 * fragment was destroyed, so each call builds its own Bundle. The title list is kept by reference,
 * so both the page count and the tab titles follow later changes to it.
 */
package com.gartenix.android.view.adapter.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.gartenix.android.view.fragment.subordinate.ShopComentFragement;
import com.gartenix.android.view.fragment.subordinate.ShopSetFragment;
import com.gartenix.android.view.fragment.subordinate.ShopWalletFragment;

import java.util.List;

/**
 * Pages are built from the title list; only positions 0 to 2 have a fragment.
 */
public class ShopPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the caller's list, not a copy.
     */
    private List<String> titles;

    public ShopPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count is read at call time from the shared list.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle on each call, so a recreated fragment never shares arguments with an
        // earlier instance.
        Bundle bundle = new Bundle();
        bundle.putString("title", titles.get(position));
        if (position == 0) {
            return ShopWalletFragment.newInstance(bundle);
        } else if (position == 1) {
            return ShopSetFragment.newInstance(bundle);
        } else if (position == 2) {
            return ShopComentFragement.newInstance(bundle);
        }
        // Any title beyond the third yields null, so getCount must not exceed three.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab labels come from the same list that gives each fragment its "title" argument.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged to the base class, which reuses or restores the fragment for this
        // position.
        return super.instantiateItem(container, position);
    }
}
