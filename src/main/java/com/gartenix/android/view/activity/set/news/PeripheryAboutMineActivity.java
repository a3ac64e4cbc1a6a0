/*
 * Shows the about screen. On creation it styles the title and requests the about data from the
 * server with request code 10053. Every successful reply, whatever its code, is written to the log
 * as JSON, and failures are logged too. The title bar's back action closes the screen.
 */
package com.gartenix.android.view.activity.set.news;

import android.graphics.Paint;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.view.wiget.CommonTitle;

/**
 * 描述：关于我的
 */
@CreatePresenter(presenter = {CurrencyPresenter.class})
public class PeripheryAboutMineActivity extends BaseActivity implements ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    // Never assigned in this class, so it must be set before initView calls requestAboutUs.
    @PresenterVariable
    CurrencyPresenter currencyPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_perphery_about_mine;
    }

    /*标题点击事件*/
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
        initTitleListener();

    }

    @Override
    protected void initView() {
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);

        // The request starts as soon as the views are set up and carries no parameters.
        requestAboutUs();
    }

    private void requestAboutUs(){
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/StoreShop/aboutUs",
                null, 10053, true, true);
    }

    @Override
    public void onFailure(String error) {
        AppLogMessage.log(error);
    }

    @Override
    public void onSuccess(Object o, int showDialogType, int requestCode) {
        // There is no request-code check, so every reply is logged the same way.
        KLog.json(JSONUtils.toJson(o));

    }
}
