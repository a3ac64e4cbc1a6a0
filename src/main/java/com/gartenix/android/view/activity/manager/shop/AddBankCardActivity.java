/*
 * Collects a bank card number, shows the matching bank name as the user types, and either forwards
 * the number and bank name to AddUserInfoActivity or first checks the typed number against an
 * expected one. The "type" and "num" intent extras choose the mode in initView. initData wires the
 * title bar, the text watcher and the Next button. onClick reads the number again with spaces
 * removed and branches on bindType. A successful check switches the same screen into add mode
 * instead of opening a new one.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.bank.BankInfoUtil;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.textwatcher.ContentWithSpaceEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//绑定银行卡界面
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar; the listener set in setupListeners closes the screen when it reports action 2.
     */
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.input_bank_card)
    ContentWithSpaceEditText inputBankCard;//获取银行卡
    @BindView(R.id.bind_card_next)
    TextView bindCardNext;//绑定卡片的下一步
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.bank_card_name)
    TextView bankCardName;//卡号所属银行
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bind_bank_intro)
    TextView bindBankIntro;
    /**
     * bankCardNumber and bankCardNameText are refilled on each Next click; expectedCardNumber
     * comes from the "num" extra and is only compared when bindType is not 0.
     */
    private String bankCardNumber, bankCardNameText, expectedCardNumber;//卡号、所属银行、需校验的卡号
    /**
     * 0 means add a card and any other value means verify first; onClick sets it back to 0 after a
     * match, so the next click takes the add path.
     */
    private int bindType;//绑定银行卡类型

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_band_card;
    }

    @Override
    protected void initData() {
        setupListeners();
    }

    @Override
    protected void initView() {
        // A missing "type" extra defaults to 0, so the screen opens in add mode.
        bindType = getIntent().getIntExtra("type", 0);
        expectedCardNumber = getIntent().getStringExtra("num");
        // The add-mode texts here are the same ones onClick restores after a successful check.
        if (bindType == 0) {
            commonTitleLayout.getCenterTextView().setText("添加银行卡");
            bindBankIntro.setText("请输入需要绑定的银行卡");
        } else {
            commonTitleLayout.getCenterTextView().setText("验证银行卡");
            bindBankIntro.setText("请输入持卡人的银行卡进行校验");
        }
    }

    private void setupListeners() {
        //公共头部监听
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled; other title-bar actions do nothing on this screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        //输入银行卡监听
        inputBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes the spaces the formatting field inserts, e.g. "6222 0200 1234" becomes
                // "622202001234", before the card check.
                String bankNum = inputBankCard.getText().toString().replace(" ", "");
                //检验卡号是否正确
                if (!TextUtils.isEmpty(bankNum) && BankInfoUtil.checkBankCard(bankNum)) {
                    BankInfoUtil bankInfoUtil = new BankInfoUtil(bankNum);
                    bankCardName.setText(bankInfoUtil.getBankName());
                    bindCardNext.setEnabled(true);
                } else {
                    // Clearing the name shows the hint instead, and an empty name makes the add
                    // path of onClick show the error toast.
                    bankCardName.setText("");
                    bankCardName.setHint("输入卡号自动匹配所属银行");
                }
            }
        });
        //点击下一步
        bindCardNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.bind_card_next:
                // Read again at click time rather than taken from the watcher, so the value
                // matches what is on screen.
                bankCardNumber = inputBankCard.getText().toString().replace(" ", "");
                // The bank label is empty unless the number passed the check, so it also serves as
                // the validity test for the add path.
                bankCardNameText = bankCardName.getText().toString().replace(" ", "");
                if (bindType == 0) {
                    if (!AppStringUtils.isEmpty(bankCardNumber) && !AppStringUtils.isEmpty(bankCardNameText)) {
                        bundle = new Bundle();
                        bundle.putString("name", bankCardNameText);
                        bundle.putString("bank_card", bankCardNumber);
                        // The "name" and "bank_card" keys are read back by
                        // AddUserInfoActivity.initView.
                        JumpUtils.jumpToActivity(activity, AddUserInfoActivity.class, bundle, true);
                    } else {
                        ToastUtils.showToast(activity, "您输入的银行卡号有误或为空");
                    }

                } else {
                    // Exact string match of the space-free digits against the expected number.
                    if (expectedCardNumber.equals(bankCardNumber)) {
                        // Turns this screen into add mode in place; clearing the input fires the
                        // watcher, which empties the bank label again.
                        commonTitleLayout.getCenterTextView().setText("添加银行卡");
                        bindBankIntro.setText("请输入需要绑定的银行卡");
                        bankCardName.setText("");
                        inputBankCard.setText("");
                        // Next stays off until a new number passes the card check and the watcher
                        // enables it.
                        bindCardNext.setEnabled(false);
                        bindType = 0;
                    } else {
                        ToastUtils.showToast(activity, "您输入的银行卡有误");
                    }
                }
                break;
        }
    }
}
