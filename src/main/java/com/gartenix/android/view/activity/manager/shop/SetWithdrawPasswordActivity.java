/*
 * Walks the user through entering a six-digit password in steps on one input field, then sends it.
 * The step field decides what the next button does. In change mode (type 1) the old password comes
 * first, then the new one, then a repeat; other types start at the new one. A matching repeat goes
 * to submit, which picks the bind-card request for type 0 and the set-password request otherwise.
 * A mismatch goes back to the new-password step, and a failed request restarts from the first step
 * of the mode.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.app.ProtocolHttp;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the six-digit withdrawal password, typed twice. "type" says why it is open:
 * 0 (default) at the end of binding a bank card, with the card owner's "name", "card" (id card),
 * "phone", "code", "bank_name" and "bank_card" from the steps before, which are sent with it;
 * 1 to change it (the old password is asked first); 2 to set a new one after a forgotten one
 * (the phone was just checked).
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class SetWithdrawPasswordActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request code of the bind-card answer; CODE_SET marks the set or change answer.
     */
    private static final int CODE_BIND = 10035;
    private static final int CODE_SET = 10039;
    /**
     * Step values held in step; showStep moves between them and clears the field.
     */
    private static final int STEP_OLD = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_AGAIN = 2;

    @PresenterVariable
    CurrencyPresenter presenter;

    private TextView tipText;
    private EditText inputPassword;
    private int type;
    private int step;
    private String oldPassword, newPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_withdraw_password;
    }

    @Override
    protected void initView() {
        // A missing type counts as 0, the bind-card flow.
        type = getIntent().getIntExtra("type", 0);
        tipText = findViewById(R.id.set_password_tip);
        inputPassword = findViewById(R.id.input_withdraw_password);
        if (type == 1) {
            ((CommonTitle) findViewById(R.id.common_title_layout)).getCenterTextView().setText("修改提现密码");
        }
        showStep(type == 1 ? STEP_OLD : STEP_NEW);
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        findViewById(R.id.set_password_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void showStep(int step) {
        this.step = step;
        // The field is cleared so each step starts empty and no earlier entry carries over.
        inputPassword.setText("");
        if (step == STEP_OLD) {
            tipText.setText("请输入原提现密码");
        } else if (step == STEP_NEW) {
            tipText.setText("请设置6位数字提现密码");
        } else {
            tipText.setText("请再次输入提现密码");
        }
    }

    private void next() {
        String password = inputPassword.getText().toString().trim();
        // Only exactly six digits pass. Input such as "12345" or "12a456" is refused and the step
        // stays the same.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showToast(activity, "请输入6位数字密码");
            return;
        }
        if (step == STEP_OLD) {
            oldPassword = password;
            showStep(STEP_NEW);
        } else if (step == STEP_NEW) {
            newPassword = password;
            showStep(STEP_AGAIN);
        } else if (!password.equals(newPassword)) {
            ToastUtils.showToast(activity, "两次输入密码不一样");
            showStep(STEP_NEW);
        } else {
            submit(password);
        }
    }

    private void submit(String password) {
        Map<String, Object> params = new HashMap<>();
        // The password is sent as both password and re_password; the two are equal here, because
        // submit runs only after the repeat matched.
        params.put("password", newPassword);
        params.put("re_password", password);
        // Type 0 adds the card owner's details and the bank card passed in from the earlier steps,
        // so everything goes out in one request.
        if (type == 0) {
            params.put("name", getIntent().getStringExtra("name"));
            params.put("id_card", getIntent().getStringExtra("card"));
            params.put("phone", getIntent().getStringExtra("phone"));
            params.put("code", getIntent().getStringExtra("code"));
            params.put("bank_name", getIntent().getStringExtra("bank_name"));
            params.put("bank_card", getIntent().getStringExtra("bank_card"));
            presenter.setCurrencyParms(true, false, ProtocolHttp.addBankNumUrl, params, CODE_BIND, true, true);
        } else {
            // Only type 1 adds the old password; type 2 sends just the new pair.
            if (type == 1) {
                params.put("old_password", oldPassword);
            }
            presenter.setCurrencyParms(true, false, ProtocolHttp.setNewPassUrl, params, CODE_SET, true, true);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
        // A failed request restarts the mode's first step, so in change mode the old password must
        // be typed again.
        showStep(type == 1 ? STEP_OLD : STEP_NEW);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        // Both answers show a toast and close the screen; other request codes are ignored.
        if (requestCode == CODE_BIND) {
            ToastUtils.showToast(activity, "银行卡绑定成功");
            finish();
        } else if (requestCode == CODE_SET) {
            ToastUtils.showToast(activity, "提现密码设置成功");
            finish();
        }
    }
}
