/*
 * Shows an example of what a store entry needs, with a title bar and one button. The back button
 * of the title bar closes the screen, and the entry button opens NewMerchantEntryActivity through
 * JumpUtils.
 */
package com.gartenix.android.view.activity.merchant;

import android.view.View;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryActivity;
import com.gartenix.android.view.wiget.CommonTitle;

/**
 * What a store entry needs, as an example; "立即入驻" opens the application form.
 */
public class MerchantEntryExampleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_merchant_entry_example;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the back action is handled; a tap on the right text arrives as
                // ACTION_RIGHT_TEXT and does nothing here.
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        findViewById(R.id.to_merchant_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(activity, NewMerchantEntryActivity.class, null, true);
            }
        });
    }
}
