/*
 * Shows a failure notice with a time and a reason, and its confirm button decides where the user
 * goes next. The constructor stores the time, reason and a type string. setUiBeforShow fills the
 * texts, reads the saved login token and wires the confirm click. A missing token opens the login
 * screen. Otherwise the dialog either posts a sticky bus event when the current activity is
 * already a campaign or coupon manager, or opens the manager that matches the type. Every branch
 * ends by dismissing the dialog.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.App;
import com.gartenix.android.R;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.activity.manager.coupon.CouponManagerActivity;
import com.flyco.dialog.widget.base.BaseDialog;

public class FailedDialog extends BaseDialog<FailedDialog> {

    @BindView(R.id.tv_faild_time)
    TextView tvFaildTime;
    @BindView(R.id.tv_faild_reason)
    TextView tvFaildReason;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.campagin_tip_txt)
    TextView campaginTipTxt;
    @BindView(R.id.campagin_confirm_txt)
    TextView campaginConfirmTxt;

    private String time;
    private String reason;
    private String token;
    private String type;

    public FailedDialog(Context context, String time, String reason, String type) {
        super(context);
        this.time = time;
        this.reason = reason;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        // Width and height scale factors of 0.75 and 0.5 are applied before the layout is
        // inflated.
        widthScale(0.75f);
        heightScale(0.5f);
        View view = View.inflate(mContext, R.layout.dialog_push_campaign_fail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The token is read each time the dialog is about to show, so a login or logout between
        // showings is picked up; it defaults to an empty string, which the click handler treats as
        // not logged in.
        token = (String) SPUtils.get(mContext, "token", "");
        tvFaildTime.setText(time);
        // Type "2" appends one fixed suffix to the reason and every other type appends the other.
        // Type must be non-null, or equals throws.
        if (type.equals("2")) {
            tvFaildReason.setText(reason + "活动");
        } else {
            tvFaildReason.setText(reason + "卡券");
        }
        App app = App.getInstance();
        // The current activity is captured when the dialog is set up, not when the button is
        // clicked, and both the class check and the jumps use that captured reference.
        Activity currentActivity = app.getCurrentActivity();
        campaginConfirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //未登录
                if (token.isEmpty()) {
                    JumpUtils.jump((Context) mContext, NewLoginActivity.class, null, false);
                } else {
                    // The activities are matched by simple class name, so any activity sharing one
                    // of those names counts. On a manager screen a sticky FAILURE event is posted
                    // instead of opening another screen, and a subscriber that registers later
                    // still receives it.
                    if (currentActivity.getClass().getSimpleName().equals(CampaignManagerActivity.class.getSimpleName()) || currentActivity.getClass().getSimpleName().equals(CouponManagerActivity.class.getSimpleName())) {
                        RxBus.getDefault().postSticky("FAILURE");
                    } else {
                        Bundle bundle = new Bundle();
                        // Only types "2" and "3" open a screen, each with index 3 in the bundle;
                        // any other type opens nothing and just closes the dialog.
                        if (type.equals("2")) {
                            bundle.putInt("index", 3);
                            JumpUtils.jump(currentActivity, CampaignManagerActivity.class, bundle, false);
                        }
                        if (type.equals("3")) {
                            bundle.putInt("index", 3);
                            JumpUtils.jump(currentActivity, CouponManagerActivity.class, bundle, false);
                        }
                    }
                }
                dismiss();
            }
        });
    }

}
