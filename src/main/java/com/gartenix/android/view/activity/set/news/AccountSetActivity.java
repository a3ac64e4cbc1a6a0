/*
 * Shows the account settings screen, which displays the masked phone number passed in by the
 * caller and two rows. The first row opens a one-item action sheet that leads to the phone-change
 * screen. The second row asks the server, through currencyPresenter, whether a password is set,
 * and tags that request with code 10079. onSuccess matches that code, parses the reply into
 * accountSetBean and opens a dialog whose confirm button starts the password screen with the phone
 * number from the reply. Failures are only logged.
 */
package com.gartenix.android.view.activity.set.news;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.gartenix.android.entiy.AccountSetBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.sensitive.SensitiveInfoUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 描述：账户设置
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class AccountSetActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    // Never assigned in this class, so it must be non-null before requestSetPassState runs.
    @PresenterVariable
    CurrencyPresenter currencyPresenter;

    @BindView(R.id.item_set_account_layout)
    AutoRelativeLayout itemSetAccountLayout;
    @BindView(R.id.item_set_account_layout2)
    AutoRelativeLayout itemSetAccountLayout2;

    @BindView(R.id.account_phone)
    TextView accountPhone;

    // Raw number from the launching intent's "phone" extra; only its masked form is displayed.
    private String phone;
    // Holds the latest 10079 reply so the dialog buttons, which run later, can read its phone
    // number; each new reply replaces it.
    private AccountSetBean accountSetBean;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_account_set;
    }

    // Wires the title bar so its back action closes this screen; any other action is ignored.
    private void initTitleListener() {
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
    }

    @Override
    protected void initData() {
        /*标题点击事件*/
        initTitleListener();
        // Both rows route to this activity's onClick, which tells them apart by view id.
        itemSetAccountLayout.setOnClickListener(this);
        itemSetAccountLayout2.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        // These are static DialogSettings values set before any SelectDialog is shown from
        // onSuccess, so they also apply to that library's dialogs shown elsewhere afterwards.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.dialog_theme = 1;
        DialogSettings.tip_theme = 0;
        // Makes the title look bold and smooth by changing the title view's Paint directly rather
        // than its typeface.
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);

        // Only the masked number is put on screen; the unmasked value stays in the phone field.
        accountPhone.setText(SensitiveInfoUtils.maskMobilePhone(phone));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_set_account_layout:
                // The sheet has a single entry, so a click on any item opens
                // ModifyPhoneNumberActivity and dismisses the sheet.
                final String[] minePhotoItems = new String[]{"更改手机号"};
                final ActionSheetDialog dialog = new ActionSheetDialog(activity, minePhotoItems, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @SingleClick
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        JumpUtils.jump(activity, ModifyPhoneNumberActivity.class, null, false);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.item_set_account_layout2:
                // The answer arrives later in onSuccess under request code 10079.
                requestSetPassState();
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        // Failures are only logged; the user sees no message.
        AppLogMessage.log(error);
    }

    @Override
    public void onSuccess(Object o, int showDialogType, int requestCode) {

        // Replies with any other request code are ignored.
        if (10079 == requestCode) {
            // Serialises the untyped reply back to JSON and parses it as AccountSetBean, so the
            // bean is built from whatever object the presenter delivered.
            accountSetBean=JSONUtils.fromJson(JSONUtils.toJson(o), AccountSetBean.class);
            // An is_set_pass of 1 means a password exists and the change dialog is shown. Any
            // other value, such as 0, shows the set-password prompt instead. Both confirm buttons
            // open the same screen.
            if (accountSetBean.getIs_set_pass()==1){

                //修改密码
                SelectDialog.show(activity, "修改密码",
                        "修改原始密码", "设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                Bundle bundle=new Bundle();
                                // The phone comes from the server reply, not from the intent
                                // extra.
                                bundle.putString("phone",accountSetBean.getPhone());
                                JumpUtils.jump(activity,PeripherySetPassword.class,bundle,true);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {

                            }
                        }).setCanCancel(true);

            }else {
                //设置密码
                SelectDialog.show(activity, "密码设置",
                        "您还未设置密码,请先设置密码哦~", "设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                Bundle bundle=new Bundle();
                                bundle.putString("phone",accountSetBean.getPhone());
                                JumpUtils.jump(activity,PeripherySetPassword.class,bundle,true);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {

                            }
                        }).setCanCancel(true);

            }

        }
    }

    /**
     * 检验密码设置
     */
    private void requestSetPassState() {
        // Sends no parameters; 10079 is the code onSuccess checks to recognise this reply.
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/StoreShop/isSetPass",
                null, 10079, true, true);
    }

}
