/*
 * Logs a user in with a phone number and an SMS code through the shared presenter, with request
 * 10000 for the code and 10049 for the login. The phone field shows the number with spaces, and
 * its watcher keeps phone set only while the digits pass the mobile check, enabling the code
 * button at 11 digits. A successful send starts a 60-second countdown. A successful login replaces
 * the stored token and uid, then opens a screen chosen by the returned is_join and is_convenience
 * values. The screen also opens the service agreement, password login and a help dialog for
 * missing codes.
 */
package com.gartenix.android.view.activity.land.news;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.basedialog.ConfirmDialog;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.TokenManagerBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.system.AppApplicationMgr;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.gartenix.android.view.activity.merchant.news.NoMerchantEntryActivity;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;
import com.luck.picture.lib.tools.ToastManage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class NewLoginActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;
    @BindView(R.id.input_land_verification_code)
    ClearEditText inputLandVerificationCode;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.new_login_in)
    TextView newLoginIn;
    @BindView(R.id.count_down_code_txt)
    TextView countDownCodeTxt;
    // Non-null only while the digit-only input passes ValidationUtils.isMobile; each invalid edit
    // sets it back to null.
    private String phone;
    // Read from the code field when login is tapped, not while typing.
    private String code;
    @BindView(R.id.password_login)
    TextView passwordLogin;
    @BindView(R.id.version_name_txt)
    TextView versionNameTxt;
    @BindView(R.id.tv_disable_get_sms_code)
    TextView tv_disable_get_sms_code;
    @PresenterVariable
    CurrencyPresenter presenter;
    private Disposable countDownDisposable;
    private Map<String, Object> params;
    // The last parsed login reply; its token and uid are written to preferences.
    private TokenManagerBean tokenBean;
    // Shown in a ConfirmDialog when the help label is tapped.
    private static final String HELP_TEXT = "1.请检查是否输入正确的手机号码\n" +
            "2.检查手机是否停机\n" +
            "3.请使用其他账号登录\n" +
            "4.请联系客服";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_login;
    }

    private AddSpaceTextWatcher spaceWatcher;

    @Override
    protected void initView() {
        // The map is created here because initData is empty; every request builder reuses it.
        params = new HashMap<>();
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append("首次登录将自动注册\n登录即代表您已同意《服务协议》");
        // The span runs from 19 to 25, the last six characters of the text, since the text is 25
        // characters long; a change to the wording needs new indices.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(activity, "服务协议", "http://app.example/treaty/server_treaty.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The clickable part takes the link colour without an underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginAgreement.setText(spanText);
        // The colour span is added after the first setText, so the text is set again below to show
        // both spans.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4129")), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        loginAgreement.setText(spanText);
        // The watcher shows the phone with spaces; getTextNotSpace gives the bare digits used for
        // validation and requests.
        spaceWatcher = new AddSpaceTextWatcher(inputLandAccount, 48);
        spaceWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        inputLandAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // phone holds the number only while the input is valid; an invalid edit clears it.
                if (ValidationUtils.isMobile(spaceWatcher.getTextNotSpace())){
                    phone = spaceWatcher.getTextNotSpace();
                    // isMobile has already passed, and only exactly 11 digits enables the code
                    // button.
                    if (phone.length() == 11) {
                        AppLogMessage.print("mAddSpaceTextWatcher");
                        countDownCodeTxt.setEnabled(true);
                    } else {
                        AppLogMessage.print("mAddSpaceTextWatcher2");
                        countDownCodeTxt.setEnabled(false);
                    }
                }else {
                    phone = null;
                    countDownCodeTxt.setEnabled(false);
                }
            }
        });
        versionNameTxt.setText("当前版本号：V" + AppApplicationMgr.getVersionName(activity));
        newLoginIn.setOnClickListener(this);
        countDownCodeTxt.setOnClickListener(this);
        passwordLogin.setOnClickListener(this);
        tv_disable_get_sms_code.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    // Any running countdown is disposed first so two timers never write to the label.
    // intervalRange emits 0 to 59, so the label shows 60s down to 1s, then completion resets it
    // and re-enables it.
    private void startCountDown() {
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
        }
        countDownCodeTxt.setEnabled(false);
        countDownDisposable = Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> countDownCodeTxt.setText(60 - aLong + "s")).doOnComplete(() -> {
            countDownCodeTxt.setEnabled(true);
            countDownCodeTxt.setText("获取验证码");
        }).subscribe();
    }

    private void login() {
        // Since phone is null while the input is invalid, a malformed number gets the same prompt
        // as an empty one.
        if (AppStringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }
        code = inputLandVerificationCode.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showToast(activity, "请输入验证码");
            return;
        }
        params.clear();
        params.put("phone", phone);
        params.put("code", code);
        // Request code 10049, whose reply onSuccess parses as the token bean.
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/login/phoneLogin", params, 10049, true, false);

    }

    private void requestSmsCode() {
        // The map is cleared before validation, so a rejected attempt leaves it empty.
        params.clear();
        if (AppStringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }
        // Checked again here even though the watcher only sets phone after the same check passes.
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtils.showToast(activity, "手机格式不合法");
            return;
        }
        params.put("phone", phone);
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/other/sendMsg", params, 10000, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Failures from either request are shown as a toast through ToastManage.
        ToastManage.s(activity, msg);
    }

    @Override
    public void onSuccess(Object result, int whereRequest, int requestCode) {
        if (10000 == requestCode) {
            // The reply is only logged; the countdown begins on any success for this code.
            KLog.json(JSONUtils.toJson(result));
            startCountDown();
        }
        if (10049 == requestCode) {
            KLog.json(JSONUtils.toJson(result));
            // The untyped result is written to JSON and read back so that it can be mapped onto
            // TokenManagerBean.
            tokenBean = ICGson.getInstance().fromJson(ICGson.getInstance().toJson(result),
                    TokenManagerBean.class);
            String check_token = (String) SPUtils.get(activity, "token",
                    "");
            // An existing token and uid are removed before the new values are written.
            if (!AppStringUtils.isEmpty(check_token)) {
                SPUtils.remove(activity, "token");
                SPUtils.remove(activity, "uid");
            }
            SPUtils.put(activity, "token", tokenBean.token);
            SPUtils.put(activity, "uid", tokenBean.uid);

            // Routing: is_join 3 opens MajorActivity when is_convenience is 1 and
            // PeripheryStoreActivity otherwise; is_join 0 opens NoMerchantEntryActivity; every
            // other value opens NewMerchantEntryProgressActivity.
            if (3 == tokenBean.is_join) {
                if (1 == tokenBean.is_convenience) {//便利店商家
                    JumpUtils.startActivity(activity, MajorActivity.class, null,
                            false);
                } else {
                    JumpUtils.startActivity(activity,
                            PeripheryStoreActivity.class, null,
                            false);
                }

            } else if (0 == tokenBean.is_join) {
                JumpUtils.startActivity(activity, NoMerchantEntryActivity.class, null, false);
            } else {
                JumpUtils.startActivity(activity, NewMerchantEntryProgressActivity.class, null, false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_login_in://登录
                AppLogMessage.print("new_login_in");
                login();
                break;
            case R.id.count_down_code_txt://获取验证码
                requestSmsCode();
                break;
            case R.id.password_login://密码登录
                JumpUtils.startActivity(activity, NewPasswordLoginActivity.class, null, false);
                break;
            case R.id.tv_disable_get_sms_code://收不到验证码的帮助
                // Shows the fixed help text in a ConfirmDialog attached through the support
                // fragment manager.
                ConfirmDialog.newInstance(HELP_TEXT, "", "知道了").show(getSupportFragmentManager(), null);
                break;
        }
    }
}
