/*
 * Runs a three-step password reset: the phone number is confirmed, then an SMS code is sent and
 * checked, then a new password is submitted. Every request goes through the presenter with a
 * numeric tag, and onSuccess dispatches on that tag to move the screen to the next step, so the
 * flow advances only when a request succeeds. The current step is not kept in a field; onClick
 * works it out from which step labels are enabled. Text watchers keep phoneNumber,
 * verificationCode and newPassword in step with the inputs and switch the shared next button on or
 * off, and one params map is reused by all requests.
 */
package com.gartenix.android.view.activity.land;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.IClickCallBackListener;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.LandVerficationDialog;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener for the next and code buttons, and as the ICurrrencyView that
 * receives onSuccess and onFailure for every request sent from this screen.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.account_imge)
    ImageView accountImge;
    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;
    @BindView(R.id.verfication_imge)
    ImageView verficationImge;
    @BindView(R.id.input_land_verfication_code)
    ClearEditText inputLandVerficationCode;
    @BindView(R.id.get_land_verfication)
    TextView getLandVerfication;
    @BindView(R.id.step_next_txt)
    TextView stepNextTxt;
    @BindView(R.id.step_type_one_layout)
    LinearLayout stepTypeOneLayout;
    @BindView(R.id.step_type_two_layout)
    LinearLayout stepTypeTwoLayout;
    @BindView(R.id.password_imge_lock)
    ImageView passwordImgeLock;
    @BindView(R.id.step_type_three_layout)
    LinearLayout stepTypeThreeLayout;
    @BindView(R.id.step_one_txt)
    TextView stepOneTxt;
    @BindView(R.id.step_one_title)
    TextView stepOneTitle;
    @BindView(R.id.step_two_txt)
    TextView stepTwoTxt;
    @BindView(R.id.step_two_title)
    TextView stepTwoTitle;
    @BindView(R.id.step_three_txt)
    TextView stepThreeTxt;
    @BindView(R.id.step_three_title)
    TextView stepThreeTitle;
    @BindView(R.id.land_title_imge)
    ImageView landTitleImge;
    /**
     * Read from the intent extra "type" (0 when absent); 1 locks the phone input to the passed
     * phone, and any nonzero value makes a successful reset open NewLoginActivity instead of just
     * finishing.
     */
    private int entryType;
    private String phone;

    @BindView(R.id.input_new_password_code)
    PasswordEditText inputNewPasswordCode;
    /**
     * One map shared by all four requests; every request clears it first except the phone check,
     * which only puts phone into whatever is already there.
     */
    private Map<String, Object> params;
    /**
     * Set by startCountdown and disposed in onDestroy.
     */
    private Disposable countdownDisposable;
    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * Latest trimmed text of each input, written by the text watchers (phoneNumber also by
     * requestSmsCode) and read when request params are built; all three start empty rather than
     * null.
     */
    private String phoneNumber = "";
    private String verificationCode = "";
    private String newPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_modify_password;
    }

    /**
     * Depends on entryType and phone, which initView reads from the intent, so initView must have
     * run first or the phone is never filled in. Listeners are bound before setText, so the
     * prefill fires the account watcher and an 11-character phone enables the next button at once.
     */
    @Override
    protected void initData() {
        params = new HashMap<>();
        bindListeners();
        if (entryType == 1) {
            inputLandAccount.setFocusable(false);
            inputLandAccount.setFocusableInTouchMode(false);
            inputLandAccount.setText(phone);
            commonTitleLayout.getCenterTextView().setText("修改密码");
        }
    }


    /**
     * 校验验证码
     */
    private void verifyCode() {
        // Clearing first drops a passwd key left by an earlier request; with an empty code the
        // method returns, leaving params empty and sending nothing.
        params.clear();
        if (AppStringUtils.isEmpty(verificationCode)) {
            ToastUtils.show(activity, "验证码不能为空");
            return;
        }
        params.put("phone", phoneNumber);
        params.put("code", verificationCode);
        // Tagged 10017; its success moves the screen to the password step in onSuccess.
        presenter.setCurrencyParms(true, false, "http://app.example/api/v4/Login/checkCode", params, 10017, false, false);
    }

    /**
     * 校验手机号
     */
    private void checkPhoneRegistered() {
        // Tagged 10028; its success shows the code step and calls requestSmsCode straight away, so
        // confirming the phone also sends the SMS.
        params.put("phone", phoneNumber);
        presenter.setCurrencyParms(true, false, "http://app.example/api/v4/Login/checkPhone", params, 10028, false, false);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Emits 0 through 59, the first at once and then one per second, observed on the main
        // thread so the button can be updated; aLong 0 shows "60s" and aLong 59 shows "1s", after
        // which completion re-enables the button and restores its label.
        countdownDisposable = Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        getLandVerfication.setText((60L - aLong.longValue()) + "s");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // 倒计时结束，恢复按钮状态
                        getLandVerfication.setEnabled(true);
                        getLandVerfication.setText("获取验证码");
                    }
                }).subscribe();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        inputLandAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher sets the shared next button from its own field alone, so whichever
                // input changed last decides the button's state; here exactly 11 characters enable
                // it, while 10 or 12 disable it.
                phoneNumber = inputLandAccount.getText().toString().trim();
                if (phoneNumber.length() == 11) {
                    stepNextTxt.setEnabled(true);
                } else {
                    stepNextTxt.setEnabled(false);
                }
            }
        });

        inputLandVerficationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verificationCode = inputLandVerficationCode.getText().toString().trim();
                // Exactly 6 characters enable the button; "12345" or "1234567" disable it.
                if (verificationCode.length() == 6) {
                    stepNextTxt.setEnabled(true);
                } else {
                    stepNextTxt.setEnabled(false);
                }
            }
        });

        inputNewPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword = inputNewPasswordCode.getText().toString().trim();
                // Accepts trimmed lengths 6 through 16 inclusive: "abc12" (5) disables the button,
                // "abc123" (6) enables it, and 17 characters disable it again.
                if (newPassword.length() >= 6 && newPassword.length() <= 16) {
                    stepNextTxt.setEnabled(true);
                } else {
                    stepNextTxt.setEnabled(false);
                }
            }
        });


        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar is handled, and it closes the screen; other
                // actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Both buttons go to onClick, which tells them apart by view id.
        stepNextTxt.setOnClickListener(this);
        getLandVerfication.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Missing extras give type 0 and a null phone.
        entryType = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_land_verfication:
                requestSmsCode();
                break;
            case R.id.step_next_txt:
                // Step two's title and label being enabled mean the code step, so step one is
                // hidden and the entered code is verified.
                if (stepTwoTitle.isEnabled() && stepTwoTxt.isEnabled()) {
                    stepOneTitle.setEnabled(false);
                    stepOneTxt.setEnabled(false);
                    stepTypeOneLayout.setVisibility(View.GONE);
                    verifyCode();
                } else if (stepOneTitle.isEnabled() && stepOneTxt.isEnabled()) {
                    // Reached when step one is enabled and step two is not: every label and layout
                    // is reset to step one, and a dialog asks for confirmation before the phone is
                    // checked.
                    stepTypeTwoLayout.setVisibility(View.GONE);
                    stepTwoTitle.setEnabled(false);
                    stepTwoTxt.setEnabled(false);
                    stepTypeThreeLayout.setVisibility(View.GONE);
                    stepThreeTitle.setEnabled(false);
                    stepThreeTxt.setEnabled(false);
                    stepOneTitle.setEnabled(true);
                    stepOneTxt.setEnabled(true);
                    stepTypeOneLayout.setVisibility(View.VISIBLE);

                    LandVerficationDialog landVerficationDialog = new LandVerficationDialog(activity);
                    // The dialog is shown only while the activity is not finishing; the callback
                    // is attached either way.
                    if (!isFinishing()) {
                        landVerficationDialog.show();
                    }
                    landVerficationDialog.setClickCallBackListener(new IClickCallBackListener() {
                        @Override
                        public void onCallBack(boolean isCheck) {
                            // Only a true result goes on to the phone check; the string callback
                            // is ignored.
                            if (isCheck) {
                                checkPhoneRegistered();
                            }
                        }

                        @Override
                        public void onCallBack(String msg) {

                        }
                    });
                } else {
                    // Neither step one nor step two enabled means the password step, so the new
                    // password is submitted.
                    submitNewPassword();
                }
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // Re-reads the phone from the input instead of relying on phoneNumber, then rejects an
        // empty or non-mobile number with a toast before anything is sent.
        params.clear();
        phoneNumber = inputLandAccount.getText().toString().trim();
        if (AppStringUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(activity, "请输入手机号");
            return;
        }
        if (!ValidationUtils.isMobile(phoneNumber)) {
            ToastUtils.show(activity, "手机格式不合法");
            return;
        }
        params.put("phone", phoneNumber);
        // Tagged 10000; its success disables the code button and starts the 60-second countdown.
        presenter.setCurrencyParms(true, false, "http://app.example/api/v4/other/sendMsg", params, 10000, false, false);
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        params.clear();
        // There is no length check here; the 6-to-16 rule lives only in the password watcher that
        // enables the next button.
        params.put("passwd", newPassword);
        params.put("phone", phoneNumber);
        presenter.setCurrencyParms(true, false, "http://app.example/api/v4/Login/setPasswd", params, 10005, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so its callbacks stop updating the button once the activity
        // is destroyed; the null check covers a visit where no code was ever requested.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onFailure(String e) {
        // Shows the message as given for any failed request; the step layouts stay as they are.
        ToastUtils.show(activity, e);
    }

    @Override
    public void onSuccess(Object t, int page, int codeType) {

        // Each tag is checked on its own, one for each request this screen sends.
        if (10000 == codeType) {
            getLandVerfication.setEnabled(false);
            startCountdown();
        }
        if (10005 == codeType) {
            ToastUtils.show(activity, "修改成功");
            // Stores true under the key "ischang" through SPUtils before leaving the screen.
            SPUtils.put(activity, "ischang", true);
            if (entryType != 0) {
                JumpUtils.jump(activity, NewLoginActivity.class, (Bundle) null, true);
            } else {
                finish();
            }
        }
        if (10028 == codeType) {
            stepTypeOneLayout.setVisibility(View.GONE);
            stepOneTitle.setEnabled(false);
            stepOneTxt.setEnabled(false);
            stepTypeTwoLayout.setVisibility(View.VISIBLE);
            stepTwoTitle.setEnabled(true);
            stepTwoTxt.setEnabled(true);
            // The next button is turned off before the SMS request, so it waits for the code
            // watcher to see 6 characters.
            stepNextTxt.setEnabled(false);
            requestSmsCode();
        }
        if (10017 == codeType) {
            stepTypeTwoLayout.setVisibility(View.GONE);
            stepTwoTitle.setEnabled(false);
            stepTwoTxt.setEnabled(false);
            // Turned off again until the password watcher sees a length from 6 to 16.
            stepNextTxt.setEnabled(false);
            stepTypeThreeLayout.setVisibility(View.VISIBLE);
            stepThreeTitle.setEnabled(true);
            stepThreeTxt.setEnabled(true);
        }
    }
}
