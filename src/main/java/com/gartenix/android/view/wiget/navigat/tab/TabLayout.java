package com.gartenix.android.view.wiget.navigat.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The design library's tab strip with two switches: whether a tab click slides the ViewPager to
 * its page (on) or jumps there (off), and whether the indicator is as wide as the tab text.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    /**
     * On by default, leaving tab clicks to the pager's own smooth scroll.
     */
    private boolean needSwitchAnimation = true;
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the pager's own listener, so a jump happens before its smooth scroll,
        // which then finds the pager already on the page.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // With animation on this does nothing, and the pager's listener slides as usual.
                if (!needSwitchAnimation && viewPager != null) {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        this.needSwitchAnimation = needSwitchAnimation;
    }

    /** true: the indicator line is as wide as the tab's text, not the whole tab. */
    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        // Inverted because the library flag means full width.
        setTabIndicatorFullWidth(!wrapContent);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Stored after super, so setupWithViewPager(null) also stops the jumps.
        this.viewPager = viewPager;
    }
}
