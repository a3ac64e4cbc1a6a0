/*
 * Registers an account in two steps on one screen, using one shared presenter whose replies arrive
 * in onSuccess or onFailure and are told apart only by request code. In step one the user types an
 * 11-character phone number, and the next button opens an image-captcha dialog whose answer is
 * checked with request 10003. When that check succeeds, the step-two layout replaces step one, the
 * button is relabelled and an SMS code is requested with 10000. A successful send starts a
 * 60-second resend countdown. Once the code input reports complete, the relabelled button submits
 * phone and code with 10004, and success offers the merchant-entry screen.
 */
package com.gartenix.android.view.activity.land;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.merchant.MerchantEntryExampleActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.ClearCacheDialog;
import com.gartenix.android.view.wiget.dialog.LandVerficationImgeDialog;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.verfication.VerficationCode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class RegistActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.land_regist_area_code)
    TextView landRegistAreaCode;
    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;
    @BindView(R.id.land_step_next)
    TextView landStepNext;
    @BindView(R.id.regist_step_one_layout)
    LinearLayout registStepOneLayout;
    @BindView(R.id.regist_step_two_layout)
    LinearLayout registStepTwoLayout;
    @BindView(R.id.input_regist_verfication_code)
    VerficationCode inputRegistVerficationCode;
    @BindView(R.id.regist_count_down)
    TextView registCountDown;
    // A new dialog is created on every step-one click, and onSuccess dismisses the latest one when
    // the captcha check (10003) succeeds.
    private LandVerficationImgeDialog verificationDialog;
    @BindView(R.id.regist_recive_phone)
    TextView registRecivePhone;
    // Kept in step with the account field by its watcher; it starts empty, so a send before any
    // typing posts an empty phone.
    private String phone = "";
    // Filled only when the code view reports a complete code, and submitted by submitRegister.
    private String code = "";
    @PresenterVariable
    CurrencyPresenter presenter;
    // One map reused by every request; the SMS and register builders clear it first, while
    // verifyCaptcha only adds its "code" entry on top of whatever is left.
    private Map<String, Object> params;
    // Held so that onDestroy can stop a countdown that is still ticking.
    private Disposable countDownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_regist;
    }

    @Override
    protected void initView() {
    }

    // intervalRange emits 0 to 59, one value per second, with the first at once, so the label
    // reads 60-aLong, that is 60s down to 1s, and then completion restores the label and
    // re-enables it. Until then the disabled label cannot trigger another send.
    private void startCountDown() {
        registCountDown.setEnabled(false);
        countDownDisposable=Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                registCountDown.setText("重新获取:" + (60 - aLong) + "s");
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() {
                registCountDown.setEnabled(true);
                registCountDown.setText("重新获取");
            }
        }).subscribe();

    }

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

                // Recomputed on every edit, and only an exact trimmed length of 11 enables the
                // button; for example 10 or 12 characters leave it disabled.
                phone = inputLandAccount.getText().toString().trim();
                if (phone.length() == 11) {
                    landStepNext.setEnabled(true);
                } else {
                    landStepNext.setEnabled(false);
                }
            }
        });

        // A complete code is stored and enables the button; onCodeIncomplete does nothing, so the
        // last stored code and the enabled state stay as they were.
        inputRegistVerficationCode.setOnInputListener(new VerficationCode.OnInputListener() {
            @Override
            public void onCodeComplete(String var) {
                code=var;
                landStepNext.setEnabled(true);

            }

            @Override
            public void onCodeIncomplete() {

            }
        });
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {
                // Only title action 2 is handled, and it closes the screen.
                switch (action) {
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });
        landStepNext.setOnClickListener(this);
        registCountDown.setOnClickListener(this);
    }
    // Uses request code 10000, whose success starts the countdown; it runs both after the captcha
    // passes and on each tap of the countdown label.
    private void requestSmsCode(){
        params.clear();
        params.put("phone",phone);
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/other/sendMsg", params, 10000, false, false);
    }
    // Uses request code 10004; onSuccess reacts to it with the merchant-entry dialog.
    private void submitRegister(){
        params.clear();
        params.put("code",code);
        params.put("phone",phone);
        presenter.setCurrencyParms(true,false,"https://app.example/api/v4/register/register",params,10004,false,false);
    }

    @Override
    protected void initData() {
        // The map must exist before the listeners are attached, since every request path writes
        // into it.
        params=new HashMap<>();
        initListeners();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.land_step_next:
                // The button's label selects the step: once onSuccess has relabelled it after the
                // captcha, a click submits the registration; any other label opens the captcha
                // dialog.
                String text=landStepNext.getText().toString().trim();
                if ("确认".equals(text)){
                    submitRegister();
                }else {
                    // Disabled so repeated taps cannot stack dialogs; only a phone edit or a
                    // completed code enables it again.
                    landStepNext.setEnabled(false);
                    verificationDialog = new LandVerficationImgeDialog(activity);
                    // Showing a dialog on a finishing activity is skipped, but the listener is
                    // still attached.
                    if (!isFinishing()) {
                        verificationDialog.show();
                    }
                    verificationDialog.setClickCallBackListener(new IClickCallBackListener() {
                        @Override
                        public void onCallBack(String callBackValue) {
                            // The text entered in the dialog is sent as the captcha answer; the
                            // boolean callback is ignored.
                            verifyCaptcha(callBackValue);
                        }

                        @Override
                        public void onCallBack(boolean isShow) {

                        }
                    });
                }
                break;
            case R.id.regist_count_down:
                requestSmsCode();
                break;
            default:
                break;
        }
    }

    private void verifyCaptcha(String code) {
        params.put("code", code);
        presenter.setCurrencyParms(true, false, "https://app.example/api/v4/other/checkCaptcha", params, 10003, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable stays null until a successful SMS send has started the countdown.
        if (null!=countDownDisposable){
            countDownDisposable.dispose();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Every failed request, whatever its code, only shows the message as a toast.
        ToastUtils.showToast(activity, msg);

    }

    @Override
    public void onSuccess(Object result, int whereRequest, int requestCode) {
        // The three checks are separate ifs, each matching one request code; the captcha branch is
        // skipped while finishing because it touches the dialog and views.
        if (10003==requestCode && !isFinishing()){
            verificationDialog.dismiss();
            registStepOneLayout.setVisibility(View.GONE);
            registStepTwoLayout.setVisibility(View.VISIBLE);
            landStepNext.setText("确认");
            registRecivePhone.setText("手机号"+phone+"请查收");
            // The SMS send happens only after the captcha has passed, so the countdown begins once
            // this send succeeds.
            requestSmsCode();
        }
        if (10000==requestCode){
            startCountDown();
        }
        if (10004==requestCode){
            ToastUtils.showToast(activity,"注册成功");
            // finish() is called only once the user answers the dialog, which uses this activity
            // as its context.
            ClearCacheDialog dialog=new ClearCacheDialog(activity);
            dialog.setCancelFlags(false,false);
            dialog.showDialog("商家入驻","由于您还没有提交入驻信息，\n请您点击确认，提交相关信息");
            dialog.setOnPositiveClickListener(new ClearCacheDialog.OnPositiveClickListener() {
                @Override
                public void onConfirm() {
                    // Confirming opens the merchant-entry example screen; cancelling closes
                    // registration.
                    JumpUtils.startActivity(activity,MerchantEntryExampleActivity.class,null,true);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });

        }
    }
}
