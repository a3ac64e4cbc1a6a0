/*
 * Hosts a GoodFragment inside an activity that is opened for a result. startForResult packs a good
 * id, a UI type and a source type into the intent, and initView reads them back. initData then
 * hands the UI type and a good id, possibly blanked, to the fragment as arguments. openGoodChoice
 * moves on to GoodChoiceActivity with the same UI and source types.
 */
package com.gartenix.android.view.activity.manager.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.view.activity.manager.groupbuy.GoodChoiceActivity;
import com.gartenix.android.view.fragment.GoodFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CouponGoodChoiceActivity extends BaseActivity {
    private int uiType;
    private int fromType;
    private String goodId;

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException. The three extra keys must match those read in initView.
     */
    public static void startForResult(Context context, int requestCode, String goodId, int uiType, int fromType) {

        Intent intent = new Intent(context, CouponGoodChoiceActivity.class);
        intent.putExtra("good_id", goodId);
        intent.putExtra("ui_type", uiType);
        intent.putExtra("from_type", fromType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon_good_choice;
    }

    @Override
    protected void initView() {

        // Missing extras fall back to 0 for both ints and to null for the good id.
        uiType = getIntent().getIntExtra("ui_type", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        goodId = getIntent().getStringExtra("good_id");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);

    }

    @Override
    protected void initData() {
        // Relies on initView having run first; otherwise uiType would still be the default 0 here.
        Bundle bundle = new Bundle();
        bundle.putInt("ui_type", uiType);
        // ui type 2 starts without a preselected good
        String activityGoodId = 2 == uiType ? "" : goodId;
        bundle.putString("activity_good_id", activityGoodId);
        GoodFragment goodFragment = new GoodFragment();
        goodFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.relative_fragment, goodFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state is saved,
        // though the transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void openGoodChoice(String ids, int selectGoodType) {
        // Forwards the given ids together with the uiType and fromType this activity was started
        // with.
        GoodChoiceActivity.start(this, 0, ids, uiType, fromType);
    }
}
