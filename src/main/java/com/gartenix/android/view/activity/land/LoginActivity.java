/*
 * Login screen with two modes: phone plus SMS code, and phone plus password, switched by two radio
 * buttons that swap which input layout is visible. Text watchers copy the inputs into the phone,
 * code and password fields and enable the code and login buttons. Clicks build a request in the
 * shared params map and hand it to the presenter with a numeric flag. The presenter answers
 * through onSuccess or onFailure, and onSuccess branches on that flag: 10000 starts a 60-second
 * resend countdown, 10001 and 10030 store the returned token and uid and route by is_join, and
 * 10026 routes by entry progress.
 */
package com.gartenix.android.view.activity.land;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.MerchantProgressBean;
import com.gartenix.android.entiy.TokenManagerBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.merchant.MerchantEntryExampleActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.ClearCacheDialog;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */

@CreatePresenter(presenter = CurrencyPresenter.class)
public class LoginActivity extends BaseActivity implements View.OnClickListener,ICurrrencyView{

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    @BindView(R.id.login_in)
    TextView loginIn;
    @BindView(R.id.get_land_verfication)
    TextView getLandVerfication;
    @BindView(R.id.phone_regist_in)
    TextView phoneRegistIn;
    @BindView(R.id.phone_forget_password)
    TextView phoneForgetPassword;

    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;
    @BindView(R.id.account_imge)
    ImageView accountImge;
    @BindView(R.id.input_land_verfication_code)
    ClearEditText inputLandVerficationCode;
    @BindView(R.id.verfication_imge)
    ImageView verficationImge;
    @BindView(R.id.input_land_account_two)
    ClearEditText inputLandAccountTwo;
    @BindView(R.id.account_imge_two)
    ImageView accountImgeTwo;
    @BindView(R.id.input_land_password_two)
    PasswordEditText inputLandPasswordTwo;

    @BindView(R.id.password_imge_two)
    ImageView passwordImgeTwo;
    @BindView(R.id.land_question_txt)
    TextView landQuestionTxt;
    @BindView(R.id.land_type_one)
    RadioButton landTypeOne;
    @BindView(R.id.land_type_two)
    RadioButton landTypeTwo;
    @BindView(R.id.land_forget_txt)
    TextView landForgetTxt;
    @BindView(R.id.land_type_one_layout)
    LinearLayout landTypeOneLayout;
    @BindView(R.id.land_type_two_layout)
    LinearLayout landTypeTwoLayout;
    @BindView(R.id.land_login_question_layout)
    LinearLayout landLoginQuestionLayout;
    /**
     * These hold the last values read from the inputs. phone is shared by both login modes and is
     * overwritten by the watchers and by each request method, so it holds whichever field was read
     * most recently.
     */
    private String phone = "";
    private String code = "";
    private String password = "";
    /**
     * Subscription of the resend countdown. It is null until the first code request succeeds and
     * is not reset when the countdown ends; disposing a finished RxJava subscription does nothing.
     */
    private Disposable disposable;

    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * The request body is reused across calls and is created in initData. The two login methods
     * clear it before filling it, requestSmsCode only adds phone, and requestProgress sends null
     * instead.
     */
    private Map<String, Object> params;
    private TokenManagerBean tokenBean;
    private MerchantProgressBean progressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initData() {
        // Every request method except requestProgress writes into params, so they all rely on this
        // having run before a click arrives.
        params = new HashMap<>();
        initListeners();
    }

    @Override
    protected void initView() {
        inputLandAccount.setText("");
        inputLandAccountTwo.setText("");
        inputLandVerficationCode.setText("");
        inputLandPasswordTwo.setText("");
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // The timer emits 0 through 59, one value per second, starting immediately, and is
        // observed on the main thread so the button text can be set. The label counts down from
        // 60s to 1s: tick 0 gives 60 - 0 = "60s" and tick 59 gives "1s". On completion the button
        // is enabled again and its label restored.
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getLandVerfication.setText(60 - aLong + "s");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getLandVerfication.setEnabled(true);
                        getLandVerfication.setText("获取验证码");
                    }
                }).subscribe();
    }

    /**
     * Each watcher recomputes its button's enabled state from the whole field after every edit
     * rather than tracking single keystrokes.
     */
    private void initListeners() {
        inputLandAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the code-login phone cancels any running countdown and resets the label.
                // It then enables the code button only at exactly 11 characters, so 10 or 12
                // digits leave it disabled.
                phone = inputLandAccount.getText().toString().trim();
                if (disposable != null) {
                    disposable.dispose();
                    getLandVerfication.setEnabled(false);
                    getLandVerfication.setText("获取验证码");
                }
                if (phone.length() == 11) {
                    getLandVerfication.setEnabled(true);
                } else {
                    getLandVerfication.setEnabled(false);
                }
            }
        });
        inputLandAccountTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = inputLandAccount.getText().toString().trim();
                if (phone.length() == 11) {
                    getLandVerfication.setEnabled(true);
                } else {
                    getLandVerfication.setEnabled(false);
                }
            }
        });
        inputLandVerficationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Login is enabled while the code is non-empty. The password watcher below sets
                // the same button, so whichever of the two fields was edited last decides its
                // state.
                code = inputLandVerficationCode.getText().toString().trim();
                if (code.length() > 0) {
                    loginIn.setEnabled(true);
                } else {
                    loginIn.setEnabled(false);
                }
            }
        });
        inputLandPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = inputLandPasswordTwo.getText().toString().trim();
                if (password.length() > 0) {
                    loginIn.setEnabled(true);
                } else {
                    loginIn.setEnabled(false);
                }
            }
        });
        // Switches to code login: shows the code layout and hides the password layout, the
        // question row and the forget-password link.
        landTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                landTypeTwo.setChecked(false);
                landTypeOne.setChecked(true);
                landTypeTwoLayout.setVisibility(View.GONE);
                landTypeOneLayout.setVisibility(View.VISIBLE);
                landLoginQuestionLayout.setVisibility(View.GONE);
                phoneForgetPassword.setVisibility(View.GONE);
            }
        });
        // Switches to password login, which is the reverse. onClick later picks the login method
        // from landTypeOne's checked state, so the checked flags must stay in step with the
        // visible layout.
        landTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                landTypeOne.setChecked(false);
                landTypeTwo.setChecked(true);
                landTypeOneLayout.setVisibility(View.GONE);
                landTypeTwoLayout.setVisibility(View.VISIBLE);
                landLoginQuestionLayout.setVisibility(View.VISIBLE);
                phoneForgetPassword.setVisibility(View.VISIBLE);
            }
        });
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {

            }
        });
        // These six views share the onClick below, which dispatches on the view id.
        landForgetTxt.setOnClickListener(this);
        landQuestionTxt.setOnClickListener(this);
        loginIn.setOnClickListener(this);
        phoneRegistIn.setOnClickListener(this);
        phoneForgetPassword.setOnClickListener(this);
        getLandVerfication.setOnClickListener(this);
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        phone = inputLandAccount.getText().toString().trim();
        // The emptiness check runs before the format check, so an empty field gets its own message
        // instead of the format error.
        if (AppStringUtils.isEmpty((Object) phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtils.showToast(activity, "手机格式不合法");
            return;
        }
        params.put("phone", phone);
        // Flag 10000 comes back in onSuccess, which then disables the button and starts the
        // countdown; the button is only disabled after the request succeeds.
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/other/sendMsg", params, 10000, true, false);
    }

    /**
     * 请求商家入驻进度
     */
    private void requestProgress() {
        // No params are sent. Flag 10026 makes onSuccess route by the returned progress value.
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/StoreJoin/getProgress", null, 10026, true, true);
    }

    /**
     * 手机验证码登录
     */
    private void loginByPhoneCode() {
        code = inputLandVerficationCode.getText().toString().trim();
        if (AppStringUtils.isEmpty((Object) code)) {
            ToastUtils.showToast(activity, "请输入验证码");
            return;
        }
        // Clearing first keeps keys from earlier requests, such as passwd from a password attempt,
        // out of this request.
        params.clear();
        // Reads the code-login phone field afresh, so a number from the password-login field is
        // never sent.
        phone = inputLandAccount.getText().toString().trim();
        params.put("phone", phone);
        params.put("code", code);
        // Flag 10001 selects the token-saving branch in onSuccess.
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/login/phoneLogin", params, 10001, true, false);
    }

    /**
     * 密码登录
     */
    public void loginByPassword() {
        // Both password-mode fields are read afresh here. Only the phone is validated, with
        // ValidationUtils.isMobile; the password is sent trimmed, as entered.
        phone = inputLandAccountTwo.getText().toString().trim();
        password = inputLandPasswordTwo.getText().toString().trim();
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtils.showToast(activity, "手机号不合法!");
            return;
        }
        params.clear();
        params.put("phone", phone);
        params.put("passwd", password);
        // Flag 10030 takes the same token-saving path in onSuccess as the code login.
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/login/shopLogin", params, 10030, true, false);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_regist_in:
                JumpUtils.jump((Context) activity, RegistActivity.class, (Bundle) null, false);
                break;
            // Shows a one-item action sheet without a title. Choosing the item opens
            // ModifyPasswordActivity and then dismisses the sheet.
            case R.id.land_forget_txt:
                String[] strings = {"忘记密码"};
                final ActionSheetDialog actionSheet = new ActionSheetDialog(activity, strings, null);
                actionSheet.isTitleShow(false).show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    @SingleClick
                    public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        JumpUtils.jump((Context) activity, ModifyPasswordActivity.class, (Bundle) null, false);
                        actionSheet.dismiss();
                    }
                });
                break;
            case R.id.phone_forget_password:
                JumpUtils.jump((Context) activity, ModifyPasswordActivity.class, (Bundle) null, false);
                break;
            case R.id.land_question_txt:
                JumpUtils.jump((Context) activity, RegistActivity.class, (Bundle) null, false);
                break;
            // The checked radio button decides the mode: landTypeOne means SMS-code login, and
            // anything else means password login.
            case R.id.login_in:
                if (landTypeOne.isChecked()) {
                    loginByPhoneCode();
                } else {
                    loginByPassword();
                }
                break;
            case R.id.get_land_verfication:
                // The enabled state set by the watchers and the countdown also gates the request
                // here, so no code is requested while the countdown runs or the phone length is
                // wrong.
                if (getLandVerfication.isEnabled()) {
                    requestSmsCode();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown so its callbacks no longer set text on this activity's
        // views after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The presenter's error text is shown as is, whichever request flag failed.
        ToastUtils.showToast(activity,errorMessage);
    }

    @Override
    public void onSuccess(Object result, int status, int flag) {
        // The flags match the ones passed to setCurrencyParms, so each branch handles one request
        // type. The ifs are independent, but a single flag matches at most one of them.
        if (10000 == flag) {
            // The button stays disabled while counting down, and the countdown's completion action
            // enables it again.
            getLandVerfication.setEnabled(false);
            startCountDown();
        }
        if (10001 == flag) {
            AppLogMessage.log(String.valueOf(result));
            // Any stored token and uid are removed before the new values from this response are
            // written.
            String token = (String) SPUtils.get(activity, "token", "");
            if(!AppStringUtils.isEmpty((Object)token)){
                SPUtils.remove(activity, "token");
                SPUtils.remove(activity, "uid");
            }
            // The result is converted to JSON and back so that whatever object the presenter
            // returned is mapped onto TokenManagerBean.
            tokenBean = ICGson.getGson().fromJson(ICGson.getGson().toJson(result), TokenManagerBean.class);
            SPUtils.put(activity,"token",tokenBean.token);
            SPUtils.put(activity,"uid",tokenBean.uid);
            // is_join picks the next screen: 0 shows a dialog offering merchant entry, 3 opens
            // MajorActivity, and any other value opens the entry progress screen.
            if (tokenBean.is_join==0) {
                final ClearCacheDialog dialog = new ClearCacheDialog(activity);
                dialog.showDialog("商家入驻", "由于您还没有提交入驻信息，\n请您点击确认，提交相关信息");
                // Only confirm navigates; cancel leaves the user on the login screen with the new
                // token already stored.
                dialog.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                    @Override
                    public void onConfirm() {
                        JumpUtils.jump((Context) activity, MerchantEntryExampleActivity.class, (Bundle) null, false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else if(tokenBean.is_join== 3){
                JumpUtils.jump((Context) activity, MajorActivity.class, (Bundle) null, false);
            }else{
                JumpUtils.jump((Context) activity, NewMerchantEntryProgressActivity.class, (Bundle) null, false);
            }
        }
        // Password login handles its response the same way as the code login above: it replaces
        // the token and uid, then routes by is_join.
        if (10030 == flag) {
            KLog.log(JSONUtils.toJson(result));
            String token = (String) SPUtils.get(activity, "token", "");
            if(!AppStringUtils.isEmpty((Object)token)){
                SPUtils.remove(activity, "token");
                SPUtils.remove(activity, "uid");
            }
            // The same JSON round trip maps the password-login response onto TokenManagerBean.
            tokenBean = ICGson.getGson().fromJson(ICGson.getGson().toJson(result), TokenManagerBean.class);
            SPUtils.put(activity,"token",tokenBean.token);
            SPUtils.put(activity,"uid",tokenBean.uid);
            if (tokenBean.is_join==0) {
                final ClearCacheDialog dialog = new ClearCacheDialog(activity);
                dialog.showDialog("商家入驻", "由于您还没有提交入驻信息，\n请您点击确认，提交相关信息");
                dialog.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                    @Override
                    public void onConfirm() {
                        JumpUtils.jump((Context) activity, MerchantEntryExampleActivity.class, (Bundle) null, false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            else if(tokenBean.is_join== 3){
                JumpUtils.jump((Context) activity, MajorActivity.class, (Bundle) null, false);
            }else{
                JumpUtils.jump((Context) activity, NewMerchantEntryProgressActivity.class, (Bundle) null, false);
            }
        }
        if (10026 == flag) {
            // A progress of -1 opens MerchantEntryExampleActivity, and any other value opens the
            // entry progress screen.
            progressBean = JSONUtils.fromJson(JSONUtils.toJson(result), MerchantProgressBean.class);
            if(progressBean.getProgress()==-1){
                JumpUtils.jump((Context) activity, MerchantEntryExampleActivity.class, (Bundle) null, false);
            }else{
                JumpUtils.jump((Context) activity, NewMerchantEntryProgressActivity.class, (Bundle) null, false);
            }
        }
    }
}
