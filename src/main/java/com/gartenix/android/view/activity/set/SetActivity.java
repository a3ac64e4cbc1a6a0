/*
 * Runs the settings home screen. On start it shows the current cache size and requests the shop's
 * settings info through the presenter. The reply comes back through onSuccess and fills setInfo
 * and the account, service-phone and version labels. Taps on the rows all go to one onClick, which
 * opens sub-screens or asks for confirmation before clearing the cache or signing out. The
 * password and service-phone rows need setInfo, so they do nothing until the reply has arrived.
 * Calling the service phone first asks for the call permission and dials only when it is granted.
 */
package com.gartenix.android.view.activity.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.manager.CacheDataManager;
import com.gartenix.android.entiy.SetInfoBean;
import com.gartenix.android.utils.cache.AppACache;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.system.AppApplicationMgr;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.land.ModifyPasswordActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.ClearCacheDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import io.reactivex.functions.Consumer;

/**
 * 设置主页
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class SetActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.item_set_password)
    TextView itemSetPassword;
    @BindView(R.id.item_set_printer)
    TextView itemSetPrinter;
    @BindView(R.id.item_set_notce)
    TextView itemSetNotce;
    @BindView(R.id.item_set_clean_cach)
    RelativeLayout itemSetCleanCach;
    @BindView(R.id.item_set_about_mine)
    TextView itemSetAboutMine;
    @BindView(R.id.item_set_service_phone)
    RelativeLayout itemSetServicePhone;
    @BindView(R.id.item_set_version_code)
    RelativeLayout itemSetVersionCode;
    @BindView(R.id.item_sign_out)
    TextView itemSignOut;
    @BindView(R.id.set_cahce_txt)
    TextView setCahceTxt;
    // Not set by SetActivity_ViewBinding; requestSetInfo needs it to be set before initView runs.
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.set_info_account)
    TextView setInfoAccount;
    @BindView(R.id.set_service_phone)
    TextView setServicePhone;
    @BindView(R.id.set_version_name)
    TextView setVersionName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // Stays null until onSuccess handles request code 10032. The password row, the phone row and
    // showSetInfo read it.
    private SetInfoBean setInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set;
    }

    @Override
    protected void initView() {
        // Starts as null so that a failed lookup still reaches setText with null, which a TextView
        // shows as empty text.
        String cacheSize = null;
        try {
            cacheSize = CacheDataManager.getCacheSize(SetActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCahceTxt.setText(cacheSize);
        // Called from initView, so the settings request goes out each time the screen's views are
        // set up.
        requestSetInfo();
    }

    public void requestSetInfo() {
        // Tags the request with 10032, the same code onSuccess checks. Errors come back through
        // onFailure.
        presenter.setCurrencyParms(true, false, "http://api.store.example/api/v4/StoreShop/setUp", null, 10032, true, true);
    }

    @Override
    protected void initData() {
        setListeners();

    }

    private void setListeners() {
        // Only action 2 is handled. Any other title-bar action is ignored.
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });
        // All eight rows share this activity as their listener, so onClick has to tell them apart
        // by view id.
        itemSetVersionCode.setOnClickListener(this);
        itemSetServicePhone.setOnClickListener(this);
        itemSetAboutMine.setOnClickListener(this);
        itemSetCleanCach.setOnClickListener(this);
        itemSetNotce.setOnClickListener(this);
        itemSetPrinter.setOnClickListener(this);
        itemSetPassword.setOnClickListener(this);
        itemSignOut.setOnClickListener(this);
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // An id with no case here, such as the version row, passes through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.item_set_about_mine://关于我们
                JumpUtils.jump(activity, AboutMineActivity.class, null, false);
                break;
            case R.id.item_set_clean_cach://清理缓存
                // A new dialog is built on each tap. The listener is attached after showDialog and
                // only runs when a button is pressed.
                ClearCacheDialog clearCacheDialog = new ClearCacheDialog(activity);
                clearCacheDialog.showDialog("清理缓存", "确认清理所有缓存吗？");
                clearCacheDialog.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                    @Override
                    public void onConfirm() {
                        // Clears first and then reads the size again, so the label shows the size
                        // left after clearing. If reading throws, setText is skipped and the label
                        // keeps its old value.
                        CacheDataManager.clearCache(SetActivity.this);
                        ToastUtils.show(SetActivity.this,"清理成功");
                        String cacheSize = null;
                        try {
                            cacheSize = CacheDataManager.getCacheSize(SetActivity.this);
                            setCahceTxt.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_set_notce:
                //声音播报
                JumpUtils.jump(activity, NoticeAndVoiceActivity.class, null, false);
                break;
            case R.id.item_set_password://修改密码
                Bundle bundle = new Bundle();
                // setInfo is null until the 10032 reply arrives, so a tap before then does nothing.
                if (setInfo == null) {
                    break;
                }
                // The phone comes from the loaded settings info, and the type value 1 is passed to
                // the password screen as is.
                bundle.putString("phone",setInfo.getPhone());
                bundle.putInt("type",1);
                JumpUtils.jump(activity, ModifyPasswordActivity.class,bundle, true);
                break;
            case R.id.item_set_printer:
                //小票打印机
                JumpUtils.jump(activity, PrintSetActivity.class, null, false);
                break;
            case R.id.item_set_service_phone://拨打电话
                // With no settings info yet, the tap is ignored and no permission prompt appears.
                if (setInfo != null) {
                    // String.valueOf turns the tel value into text for the tel: URI, whatever type
                    // the getter returns.
                    checkPermissionAndCall(String.valueOf(setInfo.getPlateform_tel()));
                }
                break;
            case R.id.item_sign_out:
                //退出登录
                ClearCacheDialog clearCacheDialog1 = new ClearCacheDialog(activity);
                clearCacheDialog1.showDialog("退出登录", "是否退出登录？");
                clearCacheDialog1.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                    @Override
                    public void onConfirm() {
                        // Empties both the preference store and the cache store before opening the
                        // login screen.
                        SPUtils.clear(activity);
                        AppACache.get(activity).clear();
                        JumpUtils.jump(activity, NewLoginActivity.class, null, false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onFailure(String data) {
        // Shows the failure text exactly as the presenter passes it, with no filter by request
        // code.
        ToastUtils.show(activity, data);
    }

    @Override
    public void onSuccess(Object data, int currentType, int requestCode) {
        // Only replies to the settings request are handled. Other request codes are ignored.
        if (10032 == requestCode) {
            KLog.log(JSONUtils.toJson(data));
            // The reply is written to JSON and parsed back, which converts the untyped data into a
            // SetInfoBean. It is also logged as JSON before parsing.
            setInfo = JSONUtils.parseObject(JSONUtils.toJson(data), SetInfoBean.class);
            // Must run after setInfo is assigned, because showSetInfo reads it without a null
            // check.
            showSetInfo();
        }
    }

    private void showSetInfo() {
        setInfoAccount.setText(String.valueOf(setInfo.getPhone()));
        setServicePhone.setText(String.valueOf(setInfo.getPlateform_tel()));
        // Adds a "V" in front of the installed version name, so "1.2.0" is shown as "V1.2.0".
        setVersionName.setText("V" + AppApplicationMgr.getVersionName(activity));
    }

    // Takes a View, the signature an XML android:onClick handler needs. setListeners does not wire
    // it up.
    public void onUpgradeClick(View view) {
        Beta.checkUpgrade(true, false);
    }

// 权限 --------------------------------------------------------
    static final String[] PERMISSIONS = new String[]{
            "android.permission.CALL_PHONE"
    };
    // The lint warning is suppressed because this is only reached from the granted branch in
    // checkPermissionAndCall.
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer. For example, phone
        // "12345" becomes the URI "tel:12345".
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
    // The Disposable returned by subscribe is not kept, which is why the CheckResult warning is
    // suppressed.
    @SuppressLint("CheckResult")
    private void checkPermissionAndCall(String phone) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance

        // requestEach emits one Permission for each name. With one entry in PERMISSIONS, accept
        // runs once per tap. If the permission is already granted, it emits granted without
        // showing a prompt.
        rxPermissions
                .requestEach(PERMISSIONS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Only a grant places the call. Both refusal branches are empty, so the
                        // user sees no message after a refusal.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            callPhone(phone);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });
    }
// 权限 --------------------------------------------------------
}
