/*
 * Second step of binding a card: shows the bank name passed from AddBankCardActivity and collects
 * the holder's name, ID card number and mobile number. Each field has a watcher that validates it
 * as typed and sets one of three flags. A watcher enables Submit only when its own field is valid
 * and the other two flags are already true, and disables Submit when its field turns invalid.
 * Submit also needs the agreement box checked, and then forwards all five values to
 * VerificationPhoneActivity. The agreement label opens the protocol page in WebViewActivity.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//绑定银行卡的个人信息界面
public class AddUserInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.bank_name_txt)
    TextView bankNameTxt;//需要绑定的银行卡名称
    @BindView(R.id.input_bank_user_name)
    EditText inputBankUserName;//用户的真实名称
    @BindView(R.id.input_id_card)
    EditText inputIdCard;//用户的身份证卡号
    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;//用户的手机号
    @BindView(R.id.submit_card_info)
    TextView submitCardInfo;//提交银行数据
    @BindView(R.id.is_agreement)
    CheckBox isAgreement;//是否同意用户协议
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.apply_agreement_info)
    TextView applyAgreementInfo;//用户协议
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Formatting watchers that insert spaces into the ID and phone fields; getTextNotSpace returns
     * the same text without them for validation.
     */
    private AddSpaceTextWatcher idCardWatcher, phoneWatcher;
    /**
     * bankName and bankCard come from the intent; userName, idCard and phoneNumber are written by
     * the watchers, and the last two only when the value is valid.
     */
    private String bankName, userName, idCard, phoneNumber, bankCard;//银行卡的基本信息
    /**
     * Submit is enabled only while all three are true.
     */
    private boolean nameValid, idCardValid, phoneValid;//验证银行卡的基本信息

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_user_info;
    }

    @Override
    protected void initView() {
        // Keys written by AddBankCardActivity.onClick.
        bankName = getIntent().getStringExtra("name");
        bankCard = getIntent().getStringExtra("bank_card");
        // Builds the label from two 12sp parts, "同意" in a plain color and "《用户协议》" in the link
        // color.
        applyAgreementInfo.setText(SpannableBuilder.create(activity).append("同意", R.dimen.sp_12, R.color.font_colors2).
                append("《用户协议》", R.dimen.sp_12, R.color.land_txt).build());
        // Only the agreement label's listener is set here; the Submit listener is added in
        // setupListeners.
        applyAgreementInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.submit_card_info:
                // The checkbox is not part of the enable logic, so it is tested here at click
                // time.
                if (isAgreement.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("name", userName);
                    bundle.putString("card", idCard);
                    bundle.putString("phone", phoneNumber);
                    bundle.putString("bank_name", bankName);
                    bundle.putString("bank_card", bankCard);
                    // The keys "name", "card", "phone", "bank_name" and "bank_card" must match
                    // what VerificationPhoneActivity reads.
                    JumpUtils.jumpToActivity(activity, VerificationPhoneActivity.class, bundle, true);

                } else {
                    ToastUtils.showToast(activity, "请勾选用户和协议");
                }
                break;
            case R.id.apply_agreement_info:
                // Opens the agreement page in WebViewActivity with "用户协议" as its title.
                WebViewActivity.start(activity, "用户协议", "http://app.example/api/v4/show/protocol");
                break;

        }
    }

    @Override
    protected void initData() {
        setupListeners();
        // Shows the bank name received from the previous screen.
        showBankName();
    }

    private void setupListeners() {
        // The ID watcher groups digits in the ID-number pattern and the phone watcher in the
        // mobile pattern, so each field gets its own spacing.
        idCardWatcher = new AddSpaceTextWatcher(inputIdCard, 48);
        idCardWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);
        phoneWatcher = new AddSpaceTextWatcher(inputPhoneNumber, 48);
        phoneWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        //公共头部监听
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        //银行卡姓名监听
        inputBankUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a name made only of spaces counts as empty; any other non-empty name
                // is accepted.
                userName = inputBankUserName.getText().toString().trim();
                if (userName.length() > 0) {
                    nameValid = true;
                    // E.g. with a valid ID and phone already entered, typing the first letter of
                    // the name enables Submit.
                    if (idCardValid && phoneValid) submitCardInfo.setEnabled(true);
                } else {
                    nameValid = false;
                    submitCardInfo.setEnabled(false);
                }
            }
        });
        //身份证监听
        inputIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Validates the space-free text, so the spacing the watcher adds does not affect
                // the check.
                if (ValidationUtils.isIdCard(idCardWatcher.getTextNotSpace())) {
                    idCardValid = true;
                    // Stored only on success, so an invalid edit leaves the old valid number in
                    // idCard while Submit is disabled.
                    idCard = idCardWatcher.getTextNotSpace();
                    if (nameValid && phoneValid) submitCardInfo.setEnabled(true);
                } else {
                    idCardValid = false;
                    submitCardInfo.setEnabled(false);
                }
            }
        });
        //手机号码监听
        inputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the ID field: validate space-free text, store only when valid,
                // and enable Submit only if the other two flags are set.
                if (ValidationUtils.isMobile(phoneWatcher.getTextNotSpace())) {
                    phoneValid = true;
                    phoneNumber = phoneWatcher.getTextNotSpace();
                    if (idCardValid && nameValid) submitCardInfo.setEnabled(true);
                } else {
                    phoneValid = false;
                    submitCardInfo.setEnabled(false);
                }
            }
        });
        //点击提交
        submitCardInfo.setOnClickListener(this);
    }

    private void showBankName() {
        // Prefixes the bank name with a label and two tabs.
        bankNameTxt.setText("银行卡\t\t" + bankName);
    }
}
