/*
 * Verifies a phone number with an SMS code before the withdraw password screen. initView reads the
 * caller's extras and requests the first code at once. A successful send (action 10000) shows the
 * sent tip and starts a 60-second resend countdown, and the code widget enables the next button
 * when the code is complete. A successful check (action 10017) opens SetWithdrawPasswordActivity
 * with either the forwarded card details or just type 2. countDownDisposable is shared by the
 * resend handler, startCountDown and onDestroy, so only one countdown runs and none outlives the
 * screen.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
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
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.verfication.VerficationCode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class VerificationPhoneActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {


    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.verfication_name_title)
    TextView verficationNameTitle;
    @BindView(R.id.input_verfication_code)
    VerficationCode inputVerficationCode;
    @BindView(R.id.verfication_count_down)
    TextView verficationCountDown;
    @BindView(R.id.bind_card_next)
    TextView bindCardNext;


    private String phone;
    /**
     * Holds the running countdown; it is replaced on each successful send and disposed on resend
     * and in onDestroy.
     */
    private Disposable countDownDisposable;
    private String verificationCode;

    private Map<String, Object> params;
    private String bankName;
    private String name;
    private String card;
    /**
     * Read from the intent extra, 0 if absent; 0 forwards the card details to the next screen, and
     * any other value forwards only type 2.
     */
    private int type;
    private String bankCard;


    private void showSentTip() {
        // Uses the phone exactly as passed in, with a plus sign before it.
        verficationNameTitle.setText("我们已向 +" + phone + "发送了一个6位验证");
    }


    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        inputVerficationCode.setOnInputListener(new VerficationCode.OnInputListener() {
            @Override
            public void onCodeComplete(String codeContent) {
                // Only a complete code is stored for submitCode; an incomplete code disables the
                // button but leaves the stored value unchanged.
                verificationCode = codeContent;
                bindCardNext.setEnabled(true);
            }

            @Override
            public void onCodeIncomplete() {
                bindCardNext.setEnabled(false);
            }
        });

        bindCardNext.setOnClickListener(this);
        verficationCountDown.setOnClickListener(this);

    }

    private void sendCode() {

        // The phone from the intent is checked before any request; either failure shows a toast
        // and sends nothing, so no countdown starts.
        if (AppStringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }

        if (!ValidationUtils.isMobile(phone)) {
            ToastUtils.showToast(activity, "手机格式不合法");
            return;
        }

        // Only the phone key is set here; submitCode clears params before filling it, so the code
        // check carries only its own keys.
        params.put("phone", phone);

        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/other/sendMsg", params, 10000, false, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_verification_phone;
    }

    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected void initView() {

        type = getIntent().getIntExtra("type", 0);
        card = getIntent().getStringExtra("card");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        bankName = getIntent().getStringExtra("bank_name");
        bankCard = getIntent().getStringExtra("bank_card");

        params = new HashMap<>();

        // The first code is requested as soon as the screen opens, so the user does not have to
        // tap to receive it.
        sendCode();

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bind_card_next:

                submitCode();
                break;

            case R.id.verfication_count_down:
                // Disposes the old countdown before resending so two timers don't write to the
                // same label, and clears the code boxes for the new code.
                if (countDownDisposable != null) {
                    countDownDisposable.dispose();
                }
                inputVerficationCode.clear();
                sendCode();
                break;
        }
    }

    private void submitCode() {

        // Cleared before the empty check, so even a rejected submit leaves params empty for the
        // next sendCode.
        params.clear();

        if (AppStringUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(activity, "验证码不能为空");
            return;
        }

        params.put("phone", phone);
        params.put("code", verificationCode);
        // Tagged 10017 so onSuccess knows the code was accepted and can move on.
        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/Login/checkCode", params, 10017, false, false);

    }

    private void startCountDown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59 once a second, starting at once, so
        // tick 0 shows 60s and tick 59 shows 1s; emissions go to the main thread because they
        // update a view.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        verficationCountDown.setText("重新获取:" + (60L - aLong) + "s");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // After the last tick the label is enabled and shows the resend text, so a
                        // tap reaches the resend branch in onClick.
                        verficationCountDown.setEnabled(true);
                        verficationCountDown.setText("重新获取");
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer updates views of a destroyed activity.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtils.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object res, int requestType, int actionType) {
        if (10000 == actionType) {
            showSentTip();
            startCountDown();
        }

        //获取成功
        if (10017 == actionType) {

            Bundle bundle = new Bundle();

            // type 0 forwards name, card, phone, the verified code and the bank details; otherwise
            // only type 2 is sent, whatever the incoming type was.
            if (type == 0) {
                bundle.putString("name", name);
                bundle.putString("card", card);
                bundle.putString("phone", phone);
                bundle.putString("code", verificationCode);
                bundle.putString("bank_name", bankName);
                bundle.putString("bank_card", bankCard);
            } else {
                bundle.putInt("type", 2);
            }

            JumpUtils.jump(activity, SetWithdrawPasswordActivity.class, bundle, true);
        }


    }
}
