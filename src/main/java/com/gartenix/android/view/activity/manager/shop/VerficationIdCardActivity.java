/*
 * Collects a real name and an ID card number, enables the next button only when both pass their
 * checks, and sends them through the CurrencyPresenter as a request tagged with action 10020. Two
 * text watchers keep the usernameValid and idCardValid flags and the cached userName and idCard
 * strings in step with the inputs. A tap on the next button runs submitIdentity, and onSuccess for
 * action 10020 moves on to ModifyWithdrawPasswordActivity. initView must create params and
 * idCardWatcher before the listeners attached in initData fire, since both are used there.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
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
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 这是实名认证
 */

@CreatePresenter(presenter = CurrencyPresenter.class)
public class VerficationIdCardActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {


    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.input_user_name)
    ClearEditText inputUserName;
    @BindView(R.id.input_id_card)
    ClearEditText inputIdCard;

    /**
     * Watcher attached to the ID field in initView; the ID listener validates and stores its
     * getTextNotSpace value rather than the raw field text.
     */
    private AddSpaceTextWatcher idCardWatcher;

    @BindView(R.id.withdraw_step_next)
    TextView withdrawStepNext;
    /**
     * The next button is enabled only while both flags are true; each watcher sets its own flag
     * and checks the other's before enabling.
     */
    private boolean usernameValid;
    private boolean idCardValid;

    /**
     * Last accepted values, written by the watchers and read by submitIdentity; userName is stored
     * trimmed.
     */
    private String idCard;
    private String userName;
    private Map<String, Object> params;

    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        inputUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as a valid name, even spaces only, while the stored
                // userName is trimmed, so typing two spaces sets usernameValid true with userName
                // empty.
                if (s.toString().length() > 0) {
                    userName = inputUserName.getText().toString().trim();
                    usernameValid = true;
                    // Enables only if the ID already passed, so typing the name first leaves the
                    // button off until the ID validates.
                    if (idCardValid) {
                        withdrawStepNext.setEnabled(true);
                    }
                } else {
                    usernameValid = false;
                    withdrawStepNext.setEnabled(false);
                }

            }
        });

        inputIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // Validation runs on idCardWatcher.getTextNotSpace() rather than on s, and
                    // that same value is what gets stored and sent.
                    if (ValidationUtils.isIdCard(idCardWatcher.getTextNotSpace())) {
                        idCardValid = true;
                        idCard = idCardWatcher.getTextNotSpace();
                        if (usernameValid) {
                            withdrawStepNext.setEnabled(true);
                        }
                    } else {
                        // Any invalid edit turns the button off at once, even when the name is
                        // valid.
                        idCardValid = false;
                        withdrawStepNext.setEnabled(false);
                    }
                } else {
                    idCardValid = false;
                    withdrawStepNext.setEnabled(false);

                }

            }
        });

        withdrawStepNext.setOnClickListener(this);
    }

    private void submitIdentity() {

        // Checks behind the button state: even with the button enabled, an empty cached value
        // stops the request with a toast.
        if (AppStringUtils.isEmpty(userName)) {
            ToastUtils.showToast(activity, "用户名不能为空");
            return;
        }

        if (AppStringUtils.isEmpty(idCard)) {
            ToastUtils.showToast(activity, "身份证号有误");
            return;
        }


        // params is reused across submits, so it is cleared first to drop keys from an earlier
        // attempt.
        params.clear();
        params.put("name", userName);
        params.put("id_card", idCard);

        // Action 10020 tags this request so onSuccess can recognise it; the result arrives through
        // onSuccess or onFailure, not as a return value.
        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/store/checkNameAndId", params, 10020, false, true);


    }


    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_verfication_idcard;
    }

    @Override
    protected void initView() {

        params = new HashMap<>();

        // Created here because the ID listener reads it on every edit.
        idCardWatcher = new AddSpaceTextWatcher(inputIdCard, 48);
        idCardWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_step_next:

                submitIdentity();

                break;
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The error text is shown unchanged and the button state is left as it was, so the user
        // can submit again.
        ToastUtils.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object res, int requestType, int actionType) {
        // Only a response tagged 10020 leads on, and the next screen gets no extras.
        if (10020 == actionType) {
            JumpUtils.jump(activity, ModifyWithdrawPasswordActivity.class, (Bundle) null, true);
        }

    }
}
