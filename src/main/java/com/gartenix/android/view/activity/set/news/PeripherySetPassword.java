/*
 * Lets the user set a password. Tapping the submit button runs submitPassword, which reads both
 * fields, stops with a toast on an empty entry or a mismatch, and otherwise sends both values
 * through CurrencyPresenter with the code 10077. The presenter's replies arrive in onFailure,
 * which logs and shows the message, and in onSuccess, which toasts and closes the screen when
 * codes is 10077. The params map is created in initView and reused for every submit.
 */
package com.gartenix.android.view.activity.set.news;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation names CurrencyPresenter, and the presenter field below is marked with
 * PresenterVariable; submitPassword relies on that field being set.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class PeripherySetPassword extends BaseActivity implements ICurrrencyView, View.OnClickListener {

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.input_land_account)
    PasswordEditText inputLandPassword;
    @BindView(R.id.input_land_password_two)
    PasswordEditText inputAaginLandPassword;
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.login_in)
    TextView loginIn;
    private String password;
    private String repeatPassword;
    /**
     * Created once in initView and cleared at each submit, so values from an earlier attempt never
     * carry over.
     */
    private Map<String, Object> params;

    @Override
    protected void initData() {
        loginIn.setOnClickListener(this);
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tabTxt) {
                // 2 is the back action of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        params=new HashMap<>();
    }

    /**
     * 提交密码设置
     */
    public void submitPassword() {
        // Both values are trimmed, so "abc " and "abc" count as the same password and a field
        // holding only spaces counts as empty.
        password = inputLandPassword.getText().toString().trim();
        repeatPassword = inputAaginLandPassword.getText().toString().trim();
        if (password.isEmpty()) {
            ToastUtils.showToast(activity, "请输入密码");
            return;
        }

        if (repeatPassword.isEmpty()) {
            ToastUtils.showToast(activity, "请输入密码");
            return;
        }

        // A mismatch such as "abc" against "abd" stops here with a toast and sends no request.
        if (!password.equals(repeatPassword)) {
            ToastUtils.showToast(activity, "两次输入密码不一样");
            return;
        }

        params.clear();
        params.put("password",password);
        params.put("re_password",repeatPassword);
        // The number 10077 given here is the value onSuccess compares codes against before
        // confirming and closing.
        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/StoreShop/setPass", params, 10077, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_in:
                submitPassword();

                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        AppLogMessage.log(msg);
        // The screen stays open after a failure, so the user can edit the fields and submit again.
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object value, int code, int codes) {
        // Replies with any other codes value are ignored, leaving the screen open.
        if(10077==codes){
            ToastUtils.showToast(activity, "密码设置成功");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_periphery_set_password;
    }
}
