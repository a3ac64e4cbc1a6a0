/*
 * Builds a settings screen. initView reads the "tel" and "phone" extras from the starting intent,
 * sets global dialog defaults and fills the hotline and version texts, while initData wires the
 * title bar and rows to click handlers. onClick routes each row id to its action: opening the
 * account, notice or about screens, starting a phone call once the CALL_PHONE permission is
 * granted, or confirming logout. Logout wipes the SPUtils and AppACache storage before opening
 * NewLoginActivity.
 */
package com.gartenix.android.view.activity.set.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.cache.AppACache;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.system.AppApplicationMgr;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * The activity is itself the click listener for its rows, so every row tap arrives at onClick and
 * is told apart there by view id.
 */
public class PeripherySetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.item_set_account)
    TextView itemSetAccount;
    @BindView(R.id.item_set_notice)
    TextView itemSetNotice;
    @BindView(R.id.item_set_abount_mine)
    TextView itemSetAbountMine;
    @BindView(R.id.item_set_serivice)
    TextView itemSetSerivice;
    @BindView(R.id.item_set_version)
    TextView itemSetVersion;
    @BindView(R.id.item_login_out)
    TextView itemLoginOut;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.version_txt)
    TextView versionTxt;

    /**
     * Read from the "tel" intent extra in initView; it is null when the extra is absent.
     */
    private String tel;
    /**
     * Read from the "phone" intent extra and passed on unchanged to the account screen under the
     * same key.
     */
    private String phone;

    private void initClickListeners() {
        // Only action 2 is handled; any other title bar action is ignored.
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String tabTxt) {
                // 2 is the back action of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });

        itemSetAccount.setOnClickListener(this);
        itemSetNotice.setOnClickListener(this);
        itemSetAbountMine.setOnClickListener(this);
        itemSetSerivice.setOnClickListener(this);
        itemSetVersion.setOnClickListener(this);
        itemLoginOut.setOnClickListener(this);
        // The hotline text is clickable too, which leads to the permission request and then the
        // call.
        phoneTxt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initClickListeners();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        phone = intent.getStringExtra("phone");
        //设置对话框默认主题
        DialogSettings.use_blur = true;
        // These are static fields of the dialog library, so they stay in effect for every dialog
        // that library shows later in the process, not just on this screen.
        DialogSettings.style = 2;
        DialogSettings.dialog_theme = 1;
        DialogSettings.tip_theme = 0;

        // setFlags replaces the whole flag set with fake-bold alone, which drops anti-aliasing, so
        // the next line must come after it to add anti-aliasing back; swapping the two lines would
        // leave the title unsmoothed.
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        phoneTxt.setText("4001234567");
        // Prefixes the app's version name, so a version name of 2.3.1 is shown as V2.3.1.
        versionTxt.setText("V"+AppApplicationMgr.getVersionName(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_set_account://账户与安全
                // A fresh bundle carries the phone extra this screen received on to the account
                // screen; it may be null if none was supplied.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                JumpUtils.jumpActivity(activity, AccountSetActivity.class, bundle, false);
                break;
            case R.id.item_set_notice://消息通知
                JumpUtils.jumpActivity(activity, PeripheryNoticeSetActivity.class, null, false);
                break;
            case R.id.item_set_abount_mine://关于
                JumpUtils.jumpActivity(activity, PeripheryAboutMineActivity.class, null, false);
                break;
            case R.id.phone_txt://客服热线
                requestCallPermission(tel);
                break;
            case R.id.item_login_out://退出登录
                // The confirm listener clears both stores and then opens the login screen; the
                // cancel listener is empty, so choosing it leaves all stored data untouched.
                SelectDialog.show(activity, "退出登录", "是否退出登录？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both stores are cleared before navigating, so the login screen
                                // starts without any of the previously stored values.
                                SPUtils.clear(activity);
                                AppACache.get(activity).clear();
                                JumpUtils.jumpActivity(activity, NewLoginActivity.class, null, true);


                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCanCancel(true);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_periphery_set;
    }

    /**
     * Passed to RxPermissions; with this single entry, requestEach emits exactly one result per
     * request.
     */
    static final String[] callPermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * Lint's missing-permission warning is suppressed because this method is reached only from the
     * granted branch in requestCallPermission.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        // ACTION_CALL places the call straight away instead of opening the dialer, which is why
        // CALL_PHONE has to be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void requestCallPermission( String phone) {

        // Built on each tap, so the system prompt appears while the permission is undecided, and a
        // granted result comes back directly once it was already allowed.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(callPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {

                        // Only a granted result leads to a call; both denial branches do nothing,
                        // so a denied request ends without any message.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            callPhone("4001234567");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }
                });

    }
}
