/*
 * Lets the user change the account's phone number. A watcher on the phone field keeps phoneNumber
 * set to the digits without spaces while they pass ValidationUtils.isValidPhoneInput, and clears
 * it otherwise. Pressing loginIn runs submitChangePhone, which checks the phone and then the
 * password, and sends both under request code 10078. For that code, onSuccess shows a toast and
 * closes the screen. Failures are only logged.
 */
package com.gartenix.android.view.activity.set.news;

import android.graphics.Paint;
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
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：更改手机号码
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ModifyPhoneNumberActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    // Never assigned in this class, so it must be set before submitChangePhone sends a request.
    @PresenterVariable
    CurrencyPresenter currencyPresenter;

    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;

    @BindView(R.id.input_land_password_two)
    PasswordEditText inputLandPasswordTwo;

    @BindView(R.id.login_in)
    TextView loginIn;

    // Formats the phone input with spaces; getTextNotSpace gives the raw digits.
    private AddSpaceTextWatcher spaceTextWatcher;
    // Set only by the text watcher when the input passes isValidPhoneInput. Text that fails the
    // check clears it.
    private String phoneNumber;
    // Trimmed password text, read again on every submit.
    private String password;
    // Reused request body. It is created in initView and cleared before each submit, so it holds
    // only password and phone.
    private Map<String, Object> params;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_modify_phone_number;
    }

    private void initViews() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2 = back
                if (action == 2) {
                    finish();
                }
            }


        });

        //手机号码输入框监听
        spaceTextWatcher = new AddSpaceTextWatcher(inputLandAccount, 48);
        // Selects the mobile-number spacing layout; the number is always read back through
        // getTextNotSpace, so the spaces never reach the request.
        spaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        inputLandAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. An 11-digit valid input logs the first message and a
                // shorter valid one logs the second. phoneNumber is stored in both cases, so its
                // length is not checked again before submit.
                if (ValidationUtils.isValidPhoneInput(spaceTextWatcher.getTextNotSpace())) {
                    phoneNumber = spaceTextWatcher.getTextNotSpace();
                    if (phoneNumber.length() == 11) {
                        AppLogMessage.log("mAddSpaceTextWatcher");
                    } else {
                        AppLogMessage.log("mAddSpaceTextWatcher2");
                    }
                } else {
                    // Clearing it makes submitChangePhone reject the form until the field holds a
                    // valid number again.
                    phoneNumber = null;
                }
            }
        });
        loginIn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initViews();

    }

    @Override
    protected void initView() {
        // params must exist before the first submit, because submitChangePhone only clears and
        // refills it.
        params = new HashMap<>();
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
    }

    /**
     * 更改手机号
     */
    public void submitChangePhone() {
        password = inputLandPasswordTwo.getText().toString().trim();

        // The phone is checked before the password, and each failed check shows one toast and
        // returns without sending a request.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(activity, "请输入您要更换的手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, "请输入密码");
            return;
        }
        // Clearing first drops keys left from an earlier attempt.
        params.clear();
        params.put("password", password);
        params.put("phone", phoneNumber);
        // 10078 tags this request so onSuccess can recognise its reply.
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/StoreShop/changePhone",
                params, 10078, true, true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_in:
                submitChangePhone();
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        AppLogMessage.log(error);
    }

    @Override
    public void onSuccess(Object o, int showDialogType, int requestCode) {
        // The screen closes only after the server confirms; on failure the form stays open and the
        // error is only logged.
        if (10078==requestCode){
            ToastUtils.showToast(activity, "手机号更改成功");
            finish();
        }
    }
}
