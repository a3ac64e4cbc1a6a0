/*
 * Shows one ViewPager page per list entry, each built from a layout holding a single drawee view
 * that loads the entry's image URL through the Fresco helper. Pages are added to the container
 * when created and removed when destroyed, and the page view itself is returned as the key object,
 * so identity comparison is enough to match a view to its page.
 */
package com.gartenix.android.view.adapter.goods.news;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.AddImgeOrVideoBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;

import java.util.List;

public class AddViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied, so changes to the caller's list appear once the pager is told
     * to refresh, because getCount reads the size on each call.
     */
    private List<AddImgeOrVideoBean> items;

    public AddViewPagerAdapter(List<AddImgeOrVideoBean> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        AppLogMessage.log("addImgeOrVideoBeans" + items.size());
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View item = UIUtils.inflateView(R.layout.ad_pager_item);
        SimpleDraweeView addImge = ViewFindUtils.find(item, R.id.add_imge);
        // The position indexes straight into the list, so the list must still hold at least
        // getCount entries when a page is built.
        FrescoUtils.loadImage(addImge, items.get(position).getImgeUrl());

        container.addView(item);
        return item;
    }
}
