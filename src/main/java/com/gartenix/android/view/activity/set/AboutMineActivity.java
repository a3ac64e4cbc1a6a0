/*
 * About screen: shows the app version as "V" followed by the version name, and closes when the
 * title bar reports action 2.
 */
package com.gartenix.android.view.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.system.AppApplicationMgr;
import com.gartenix.android.view.wiget.CommonTitle;

public class AboutMineActivity extends BaseActivity {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.about_current_version)
    TextView aboutCurrentVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_about_mine;
    }

    @Override
    protected void initData() {
        setListeners();
    }

    @Override
    protected void initView() {
        // The version name comes from AppApplicationMgr for this activity's context; only the "V"
        // prefix is added here.
        aboutCurrentVersion.setText("V"+ AppApplicationMgr.getVersionName(activity));

    }

    private void setListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar finishes the screen; every other action is
                // ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }
}
