/*
 * Shows a crash screen whose whole layout works as one tap target. getLayoutId supplies the
 * layout, and initData attaches the click handler, so a tap sends the user to the login screen.
 */
package com.gartenix.android.view.activity.crash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class CrashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.crash_layout)
    AutoLinearLayout crashLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_crash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initListeners();
    }

    private void initListeners() {
        crashLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crash_layout:
                // The cast decides which jump overload the null argument resolves to, and the
                // trailing false is passed on to JumpUtils unchanged.
                JumpUtils.jump(activity, NewLoginActivity.class, (Bundle) null, false);
                break;
        }
    }
}
