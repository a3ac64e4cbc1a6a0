/*
 * Launch screen that sends the user to the right first screen. initView reads the saved token,
 * then either closes itself when the app's task is already running or asks for runtime
 * permissions. Once every permission is granted, an empty token leads to login; otherwise
 * requestBusinessToken posts the token and routes by the reply's code, other.is_join and data.
 * Presenter replies arrive in onSuccess, where request code 10026 routes by the merchant progress
 * value, and in onFailure, which goes to login.
 */
package com.gartenix.android.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.MerchantProgressBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 启动页
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class SplashActivity extends BaseActivity implements ICurrrencyView {

    // Saved login token read from SPUtils with "" as the default, so an absent entry reads as an
    // empty string.
    private String token;

    private MerchantProgressBean progressBean;

    @PresenterVariable
    CurrencyPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // RxPermissions emits a single boolean that is true only when every listed permission is
        // granted; one refusal gives false.
        RxPermissions rxPermission = new RxPermissions(SplashActivity.this);
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        // An empty token means no saved login, so the server is not contacted and
                        // the user goes straight to login.
                        if (token.isEmpty()) {
                            JumpUtils.jump(this, NewLoginActivity.class, null, true);
                        } else {
                            requestBusinessToken();
                        }
                        // 未授权，提示用户
                    } else {
                        // On refusal the toast is the only reaction; no screen is opened and the
                        // splash stays up.
                        ToastUtils.show(activity, "请在手机设置的权限管理中勾选应用所需要的动态权限，不然某些功能不能使用");
                    }
                });
    }

    private void loadMerchantProgress() {
        presenter.setCurrencyParms(true, false,
                "https://api.example/api/v4/StoreJoin/getProgress", null, 10026, true, true);
    }


    @Override
    protected void initView() {
        // The token is read before the early-finish checks so it is set before the permission
        // callback uses it.
        token = (String) SPUtils.get(activity, "token", "");
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the system brings an existing task forward;
        // finishing here shows the screen the user left instead of a second splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // A launcher MAIN intent on an activity that is not its task's root means the app already
        // has a running task, so this extra splash closes.
        if (!isTaskRoot()) {
            if (getIntent() != null) {
                String action = getIntent().getAction();
                if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        requestPermissions();
    }

    @Override
    public void onFailure(String err) {
        // Any presenter failure, whatever the request, sends the user to login.
        JumpUtils.jump(this, NewLoginActivity.class, null, true);
    }

    /**
     * 请求businessToken
     */
    private void requestBusinessToken() {
        // Posts with the saved token as a "token" header; a network error ends at login just like
        // a non-zero code.
        OkHttpUtils
                .post()
                .url("https://api.example/api/v4/login/businessToken")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JumpUtils.jump(SplashActivity.this, NewLoginActivity.class, null, true);
                    }

                    @Override
                    public void onResponse(String responses, int id) {
                        Log.e("requestDota", responses);
                        JSONObject jsonObject = JSON.parseObject(responses);
                        // If "other" is missing, the user is treated as not joined (is_join 0),
                        // even though code is 0.
                        JSONObject other = jsonObject.getJSONObject("other");
                        int code = jsonObject.getIntValue("code");
                        // For example, is_join 3 with data 1 opens MajorActivity, is_join 3 with
                        // data 0 opens PeripheryStoreActivity, and is_join 1 or 2 opens the entry
                        // progress screen.
                        if (code == 0) {
                            // getIntValue gives 0 when "data" is missing, so such a reply with
                            // is_join 3 leads to PeripheryStoreActivity.
                            int data = jsonObject.getIntValue("data");
                            if (other == null || other.getIntValue("is_join") == 0) {
                                JumpUtils.jump(SplashActivity.this, NewLoginActivity.class, null, true);
                            } else if (other.getIntValue("is_join") == 3) {
                                if (data == 1) {
                                    JumpUtils.jump(SplashActivity.this, MajorActivity.class, null, true);
                                } else {
                                    JumpUtils.jump(SplashActivity.this, PeripheryStoreActivity.class, null, true);
                                }
                            } else {
                                JumpUtils.jump(SplashActivity.this, NewMerchantEntryProgressActivity.class, null, true);
                            }
                        } else {
                            JumpUtils.jump(SplashActivity.this, NewLoginActivity.class, null, true);
                        }
                    }
                });
    }

    @Override
    public void onSuccess(Object name, int id, int requestCode) {
        if (10026 == requestCode) {
            // The reply object is turned back into JSON and parsed again to get a typed
            // MerchantProgressBean.
            String json = JSONUtils.toJson(name);
            progressBean = JSONUtils.fromJson(json, MerchantProgressBean.class);
            // Progress 3 opens PeripheryStoreActivity, 4 opens the entry form, and any other
            // value, such as 1 or 2, shows the entry progress screen.
            if (progressBean.getProgress() == 3) {
                JumpUtils.jump(this, PeripheryStoreActivity.class, null, true);
            } else if (progressBean.getProgress() == 4) {
                JumpUtils.jump(this, NewMerchantEntryActivity.class, null, true);
            } else {
                JumpUtils.jump(this, NewMerchantEntryProgressActivity.class, null, true);
            }
        }
    }

}
