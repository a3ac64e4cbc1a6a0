package com.gartenix.android.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.view.adapter.MajorAdapter;

/**
 * Main screen of the full store: the five pages of MajorAdapter (home, orders, goods, data, shop)
 * with a tab bar. The "index" extra picks the page to show; "isOrderTip" (read by OrderFragment)
 * opens the orders page. The dialog fragments the pages look up by id (take-goods, goods add/edit)
 * are inflated by their dialogs into this activity's fragment manager.
 */
public class MajorActivity extends BaseActivity {

    /**
     * Position in this array is the pager page. The adapter must not have more pages than there
     * are ids.
     */
    private static final int[] TAB_IDS = {R.id.major_tab_home, R.id.major_tab_order,
            R.id.major_tab_goods, R.id.major_tab_data, R.id.major_tab_shop};

    private ViewPager pager;
    private RadioGroup tabs;
    /**
     * False until the sticky events kept from before this screen started have been handed over,
     * so an old order tip does not switch the page.
     */
    private boolean tipReady;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_major;
    }

    @Override
    protected void initView() {
        pager = findViewById(R.id.major_pager);
        tabs = findViewById(R.id.major_tabs);
        // A limit of 4 keeps all five pages alive, so switching tabs does not recreate them.
        pager.setOffscreenPageLimit(4);
        pager.setAdapter(new MajorAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching tab. The tab listener then sets the page already
                // shown, which changes nothing.
                tabs.check(TAB_IDS[position]);
            }
        });
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    // Passing false switches without the scroll animation.
                    pager.setCurrentItem(i, false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent sets the first page. A fresh order tip below may switch to orders.
        showPage(pageFromIntent(getIntent()));
        RxBus.getDefault().subscribeSticky(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (tipReady && "ORDER_TIP".equals(s)) {
                    // Kept on the intent because OrderFragment reads isOrderTip from it.
                    getIntent().putExtra("isOrderTip", true);
                    showPage(1);
                }
            }
        });
        // Queued after the deliveries of the kept events, which subscribeSticky has just queued.
        new Handler(Looper.getMainLooper()).post(() -> tipReady = true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent, which pageFromIntent and
        // OrderFragment read.
        setIntent(intent);
        showPage(pageFromIntent(intent));
    }

    private int pageFromIntent(Intent intent) {
        // isOrderTip wins over index.
        if (intent.getBooleanExtra("isOrderTip", false)) {
            return 1;
        }
        return intent.getIntExtra("index", 0);
    }

    /**
     * Shows page 0 to 4 (home, orders, goods, data, shop); other values are ignored.
     */
    public void showPage(int index) {
        if (index >= 0 && index < TAB_IDS.length) {
            // Checking the tab also moves the pager through the tab listener.
            tabs.check(TAB_IDS[index]);
            pager.setCurrentItem(index, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from calling into the destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
