/*
 * Lets the user withdraw an amount to the bound bank card. The balance passed by the caller is
 * shown at once; the withdraw-info request then replaces it and shows the masked card. The shared
 * balance string also feeds the withdraw-all button. On submit, the typed amount must parse to a
 * positive number. The password from a PayPassDialog is then sent with it in the withdraw request,
 * whose success closes the screen.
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
import com.gartenix.android.entiy.WithInfoBean;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.sensitive.SensitiveInfoUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.PayPassDialog;
import com.gartenix.android.view.wiget.layout.PayPassView;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraws from the wallet to the bound bank card: the balance comes in as "balance" (and again
 * with the card from the withdraw info), the amount is typed, and the withdrawal password is
 * asked in the pay-password dialog before the request goes out; the backend refuses a wrong
 * password or an amount over the balance.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class WithdrawActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request codes that tell the info answer from the withdraw answer in onSuccess.
     */
    private static final int CODE_INFO = 10018;
    private static final int CODE_WITHDRAW = 10019;

    @PresenterVariable
    CurrencyPresenter presenter;

    private TextView bankInfoText, balanceText;
    private EditText inputMoney;
    /**
     * Raw balance string, "0" when none was given; it stays unformatted and is formatted only for
     * display and for the withdraw-all button.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_withdraw;
    }

    @Override
    protected void initView() {
        bankInfoText = findViewById(R.id.withdraw_bank_info);
        balanceText = findViewById(R.id.withdraw_balance);
        inputMoney = findViewById(R.id.input_withdraw_money);
        showBalance(getIntent().getStringExtra("balance"));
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
        findViewById(R.id.withdraw_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the balance formatted to two decimals, so that exact text
                // is what gets sent.
                inputMoney.setText(RetentionDigitUtils.formatTwoDecimalsFromString(balance));
            }
        });
        findViewById(R.id.withdraw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndAskPassword();
            }
        });
        // The info request carries no parameters; its answer can overwrite the balance taken from
        // the intent.
        presenter.setCurrencyParms(true, false, ProtocolHttp.depositInfoUrl, null, CODE_INFO, false, true);
    }

    private void showBalance(String value) {
        // An empty or missing value becomes "0", so formatting always gets a number string.
        balance = StringUtils.isEmpty(value) ? "0" : value;
        balanceText.setText("可提现余额：¥" + RetentionDigitUtils.formatTwoDecimalsFromString(balance));
    }

    /**
     * Parses the text as a double and returns 0 for anything that does not parse, such as "" or
     * "12a". Null also gives 0, because its NullPointerException is a RuntimeException and is
     * caught.
     */
    private static double toAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void checkAndAskPassword() {
        final String money = inputMoney.getText().toString().trim();
        double amount = toAmount(money);
        // Zero, negative and unparseable input all stop here. For example, "0.00" gives 0 and is
        // refused, while "12.5" goes on.
        if (amount <= 0) {
            ToastUtils.showToast(activity, "请输入提现金额");
            return;
        }
        final PayPassDialog dialog = new PayPassDialog(activity);
        dialog.getPayView().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String password) {
                // The dialog is dismissed as soon as the password is complete, before the request
                // is sent.
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                // The amount is sent as typed, not as the parsed double, so "12.50" goes out as
                // "12.50".
                params.put("price", money);
                params.put("password", password);
                presenter.setCurrencyParms(true, false, ProtocolHttp.depositUrl, params, CODE_WITHDRAW, true, true);
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        if (requestCode == CODE_INFO) {
            WithInfoBean info = JSONUtils.fromJson(JSONUtils.toJson(data), WithInfoBean.class);
            if (info == null) {
                return;
            }
            // Only a non-empty wallet value replaces the balance; otherwise the balance from the
            // intent stays.
            if (!StringUtils.isEmpty(info.getWallet())) {
                showBalance(info.getWallet());
            }
            if (info.getBank() != null) {
                // The card number is turned into a string and masked before it is shown with the
                // bank and holder name.
                bankInfoText.setText("到账银行卡：" + info.getBank().getBank() + "  "
                        + SensitiveInfoUtils.maskBankCard(String.valueOf(info.getBank().getNum()))
                        + "\n持卡人：" + info.getBank().getName());
            }
        } else if (requestCode == CODE_WITHDRAW) {
            // A successful withdraw answer shows a toast and closes the screen.
            ToastUtils.showToast(activity, "提现申请已提交");
            finish();
        }
    }
}
