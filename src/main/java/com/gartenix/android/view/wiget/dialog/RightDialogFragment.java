/*
 * Displays a dialog fragment from dialog_right_layout as a full-height panel at the top end edge,
 * with the RightAnimation window animation and the status bar styled around its toolbar. window
 * and navigationBarSize come from BaseDialogFragment and are used only after super.onStart has
 * run.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseDialogFragment;
import com.gyf.immersionbar.ImmersionBar;

public class RightDialogFragment extends BaseDialogFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.btn8).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_right_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.END | Gravity.TOP);
        window.setWindowAnimations(R.style.RightAnimation);
        // Width is half of navigationBarSize[0] by integer division, so a value of 1081 gives 540.
        window.setLayout(navigationBarSize[0] / 2, WindowManager.LayoutParams.MATCH_PARENT);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Reapplies the layout using whatever navigationBarSize[0] holds after the change.
        window.setLayout(navigationBarSize[0] / 2, WindowManager.LayoutParams.MATCH_PARENT);
    }

}
