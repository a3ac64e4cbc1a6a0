/*
 * Runs a password-reset screen: the account field is spaced as a phone number and parsed into
 * phone, which enables the get-code button, and a tap there sends phone through the presenter. A
 * successful reply starts a 60-second countdown on that button. The submit button sends phone, the
 * trimmed new password and the trimmed code to a second endpoint. onSuccess tells the two replies
 * apart by the request code each call passes, 10000 for the code and 10051 for the reset. Both
 * requests share requestParams, which initView creates, and the countdown subscription is kept so
 * it can be replaced or disposed in onDestroy.
 */
package com.gartenix.android.view.activity.land.news;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/***
 * 修改密码
 */
@CreatePresenter(presenter = { CurrencyPresenter.class })
public class NewModifyPasswordActivity extends BaseActivity implements ICurrrencyView,View.OnClickListener {

    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.submit_change)
    TextView submitChange;
    @BindView(R.id.input_account)
    ClearEditText inputAccount;
    @BindView(R.id.input_verification_code)
    ClearEditText inputVerificationCode;
    @BindView(R.id.input_new_password)
    ClearEditText inputNewPassword;
    @BindView(R.id.get_verfication_code)
    TextView getVerficationCode;
    // One map reused by both requests; each request clears it first, so the code request sends
    // only phone and never an old passwd or code.
    private Map<String, Object> requestParams;
    // Spaces out the account field's digits; getTextNotSpace gives the digits alone, which is what
    // phone stores.
    private AddSpaceTextWatcher  phoneSpaceWatcher;
    /**
     * 手机
     */
    private String phone;
    /**
     * 验证码
     */
    private String verificationCode;
    /***
     * 密码
     */
    private String password;
    // Held so a new countdown can dispose the running one, and so onDestroy can stop the ticks
    // once the views are gone.
    private Disposable  countdownDisposable;//RxAndroid写的倒计时

    /**
     * 开启计时,RxAndroid
     */
    private void startCountdown() {
        // Disposing any running countdown first keeps two timers from writing the button text at
        // once.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        getVerficationCode.setEnabled(false);
        // intervalRange emits 0 to 59, the first at once and then one a second, so the text reads
        // 60s, 59s … 1s: count 0 gives "60s" and count 59 gives "1s". observeOn moves each tick to
        // the main thread because the timer runs on a background scheduler.
        countdownDisposable = Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(count -> getVerficationCode.setText(60L - count + "s"))
                .doOnComplete(() -> {
                    // After the last tick the button is usable again and shows its label.
                    getVerficationCode.setEnabled(true);
                    getVerficationCode.setText("获取验证码");
                }).subscribe();
    }
    /**
     * 发送验证码
     */
    private void sendVerificationCode(){
       requestParams.clear();
        // phone is set only by the account watcher when the unspaced text passes isMobile, so it
        // stays null until a valid number is typed and is cleared when the text stops being one.
        if(AppStringUtils.isEmpty(phone)){
            // Each failed check shows a toast and returns before anything is sent.
            ToastUtils.show(activity,"请输入手机号");
            return;
        }
        if(!ValidationUtils.isMobile(phone)){
            ToastUtils.show(activity,"手机格式不合法");
            return;
        }
       requestParams.put("phone",phone);
        // 10000 is the code onSuccess checks before it starts the countdown, so the countdown
        // begins only after the request succeeds; a failure only shows its message through
        // onFailure.
        presenter.setCurrencyParms(true,false,"https://api.example/api/v4/other/sendMsg",requestParams,10000,true,false);
    }
    /**
     * 重置密码
     */
    private void resetPassword(){
        // The code and password are read when submit is tapped. Of the three values, only phone is
        // checked before the request is sent.
        verificationCode=inputVerificationCode.getText().toString().trim();
        password=inputNewPassword.getText().toString().trim();
        if(StringUtils.isBlank(phone)){
            ToastUtils.show(activity,"手机号不合法!");
            return;
        }
        requestParams.clear();
        requestParams.put("phone",phone);
        requestParams.put("passwd",password);
        requestParams.put("code",verificationCode);
        // 10051 is the code onSuccess matches to show the success toast and close the screen.
        presenter.setCurrencyParms(true,false,"https://api.example/api/v4/login/forgetPassword",requestParams,10051,true,false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_modify_password;
    }

    @Override
    protected void initData() {
        submitChange.setOnClickListener(this);
        getVerficationCode.setOnClickListener(this);
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick()
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar closes the screen; any other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Formats the account field as a spaced mobile number; getTextNotSpace gives the
        // digits used for phone.
        phoneSpaceWatcher = new AddSpaceTextWatcher(inputAccount, 48);
        phoneSpaceWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        inputAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit the unspaced digits are checked again. A valid number sets
                // phone, and the button is enabled only at 11 digits. Anything else nulls phone
                // and disables the button.
                if (ValidationUtils.isMobile(phoneSpaceWatcher.getTextNotSpace())) {
                    phone = phoneSpaceWatcher.getTextNotSpace();
                    if (phone.length() == 11) {
                        AppLogMessage.log("mAddSpaceTextWatcher");
                        getVerficationCode.setEnabled(true);
                    } else {
                        AppLogMessage.log("mAddSpaceTextWatcher2");
                        getVerficationCode.setEnabled(false);
                    }
                }
                else {
                    phone = null;
                    getVerficationCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The map is created here, so both request methods need initView to have run before any
        // click.
        requestParams=new HashMap<>();
        commonTitleLayout.getCenterTextView().getPaint().setFlags(32);//加粗
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);//去除锯齿
    }

    @Override
    public void onSuccess(Object o, int status,int code) {
        KLog.d(JSONUtils.toJson(o));
        // The two checks are independent and a code matches at most one of them; any other code is
        // only logged.
        if(10051==code){
            ToastUtils.show(activity,"密码重置成功");
            finish();
        }
        if(10000==code){
           startCountdown();
        }
    }

    @Override
    public void onFailure(String msg) {
     ToastUtils.show(activity, msg);
    }

    @Override
    public void onClick(View view) {
     // Clicks on the two request buttons go to their methods; other ids do nothing.
     switch (view.getId()){
         case R.id.submit_change:
            resetPassword();
         break;
         case R.id.get_verfication_code:
          sendVerificationCode();
          break;
         default:
             break;
     }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer from updating getVerficationCode after the screen is gone; the field
        // stays null if no code was ever sent.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
