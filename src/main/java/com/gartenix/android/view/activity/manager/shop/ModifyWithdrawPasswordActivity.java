/*
 * Checks that the user knows the mobile number stored with their bank card before sending them on
 * to phone verification. initView requests deposit information through the CurrencyPresenter under
 * request code 10018. onSuccess turns the reply into a WithInfoBean and fills the bank card
 * labels. Tapping the bank card text switches from step one to step two, where a watcher on the
 * phone field enables the next button only for a valid mobile number. The next button then opens
 * VerificationPhoneActivity if the number matches the card's mobile, or shows a toast otherwise.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.WithInfoBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.sensitive.SensitiveInfoUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;
import com.zhy.autolayout.AutoLinearLayout;

/*
 *  描述: 修改提现密码
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ModifyWithdrawPasswordActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.bank_card_txt)
    TextView bankCardTxt;
    @BindView(R.id.add_bank_card_txt)
    TextView addBankCardTxt;
    @BindView(R.id.group_top_layout)
    AutoLinearLayout groupTopLayout;
    @BindView(R.id.withdraw_step_one_layout)
    AutoLinearLayout withdrawStepOneLayout;
    @BindView(R.id.bank_card_user_name)
    TextView bankCardUserName;
    @BindView(R.id.bank_card)
    TextView bankCard;
    @BindView(R.id.withdraw_step_two_layout)
    AutoLinearLayout withdrawStepTwoLayout;
    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;
    @BindView(R.id.withdraw_step_next)
    TextView withdrawStepNext;

    @PresenterVariable
    CurrencyPresenter presenter;
    // Null until the deposit-info reply arrives. onClick checks it for null, and showBankInfo runs
    // only right after it is assigned.
    private WithInfoBean withInfoBean;
    // Holds the last phone number that passed validation, without spaces. It is not cleared when
    // the text later becomes invalid, but the next button is disabled at that point.
    private String phoneNumber;
    private AddSpaceTextWatcher phoneTextWatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forget_withdraw_password;
    }

    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        inputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs on the text with the watcher's inserted spaces removed, so a
                // number shown grouped with spaces is checked and stored without them.
                if (ValidationUtils.isMobileNumber(phoneTextWatcher.getTextNotSpace())) {
                    phoneNumber = phoneTextWatcher.getTextNotSpace();
                    withdrawStepNext.setEnabled(true);
                } else {
                    withdrawStepNext.setEnabled(false);
                }
            }
        });

        bankCardTxt.setOnClickListener(this);
        addBankCardTxt.setOnClickListener(this);
        withdrawStepNext.setOnClickListener(this);
    }

    private void showBankInfo() {
        // Nothing is shown when the reply has no bank. The card number is turned into a string and
        // masked before display, and the same text fills both the step-one and the step-two card
        // labels.
        if (withInfoBean.getBank() != null) {
            bankCardTxt.setText("银行卡\t\t" + withInfoBean.getBank().getBank() + "\t\t" + SensitiveInfoUtils.maskBankCard(String.valueOf(withInfoBean.getBank().getNum())));
            bankCardUserName.setText("持卡人\t\t" + withInfoBean.getBank().getName());
            bankCard.setText("银行卡\t\t" + withInfoBean.getBank().getBank() + "\t\t" + SensitiveInfoUtils.maskBankCard(String.valueOf(withInfoBean.getBank().getNum())));
        }
    }

    private void requestDepositInfo() {
        // Request code 10018 is handed back to onSuccess as wichtM, which is how this reply is
        // recognised there.
        presenter.setCurrencyParms(true, false,
                "http://app.example/api/v4/Store/depositInfo",
                null, 10018, false, true);
    }

    @Override
    protected void initData() {
        // The watcher must exist before initListeners runs, because the text listener added there
        // calls it on every edit.
        phoneTextWatcher = new AddSpaceTextWatcher(inputPhoneNumber, 48);
        phoneTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        initListeners();
    }

    @Override
    protected void initView() {
        requestDepositInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Moves from step one to step two by swapping the two layouts, without any prior
            // check.
            case R.id.bank_card_txt:
                withdrawStepOneLayout.setVisibility(View.GONE);
                withdrawStepTwoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.add_bank_card_txt:
                //添加银行卡
                JumpUtils.jumpTo(activity, AddBankCardActivity.class, (Bundle) null, true);
                break;
            case R.id.withdraw_step_next:
                // Passes only when the deposit info and its bank are present and the entered
                // number equals the bank's stored mobile. phoneNumber is only ever set by the
                // watcher, at the moment it enables this button.
                if (withInfoBean != null && withInfoBean.getBank() != null
                        && phoneNumber.equals(withInfoBean.getBank().getMobile())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("phone", phoneNumber);
                    JumpUtils.jumpTo(activity, VerificationPhoneActivity.class, bundle, true);
                } else {
                    ToastUtils.showToast(activity, "所输入号码不正确!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String ex) {
        // Any request failure shows its message as a toast, and the page keeps whatever it already
        // displayed.
        ToastUtils.showToast(activity, ex);
    }

    @Override
    public void onSuccess(Object entity, int type, int wichtM) {
        if (10018 == wichtM) {
            KLog.log("depositInfo response received");
            // The entity is serialised to JSON and parsed back, so whatever type the presenter
            // delivered becomes a WithInfoBean.
            withInfoBean = JSONUtils.fromJson(JSONUtils.toJson(entity), WithInfoBean.class);
            showBankInfo();
        }
    }
}
