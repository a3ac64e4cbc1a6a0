/*
 * Loads one withdrawal record by the id extra and fills four text views with it. The request is
 * sent as soon as the title listener is set. Its answer is parsed as a single
 * WithdrawBean.DataBean and written into the amount, state, description and time views.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.view.View;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.app.ProtocolHttp;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.WithdrawBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * One withdrawal, by the record number the wallet lists pass under "id": amount, state, title and
 * time.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class WithDrawDeatilsActivity extends BaseActivity implements ICurrrencyView {

    /**
     * Request code matched in onSuccess.
     */
    private static final int CODE_DETAIL = 10025;

    @PresenterVariable
    CurrencyPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_withdraw_deatils;
    }

    @Override
    protected void initView() {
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
        Map<String, Object> params = new HashMap<>();
        // If the id extra is missing, getStringExtra returns null and null is sent.
        params.put("id", getIntent().getStringExtra("id"));
        presenter.setCurrencyParms(true, false, ProtocolHttp.depositDetailUrl, params, CODE_DETAIL, true, true);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        if (requestCode != CODE_DETAIL) {
            return;
        }
        // The answer is turned back into JSON and parsed as one record; a null result leaves the
        // views as they were.
        WithdrawBean.DataBean bean = JSONUtils.fromJson(JSONUtils.toJson(data), WithdrawBean.DataBean.class);
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.withdraw_deatils_price)).setText("提现金额：-" + bean.getPrice() + "元");
        ((TextView) findViewById(R.id.withdraw_deatils_state)).setText("状态：" + bean.getState());
        ((TextView) findViewById(R.id.withdraw_deatils_content)).setText(bean.getContent());
        ((TextView) findViewById(R.id.withdraw_deatils_time)).setText("时间：" + bean.getCreate_time());
    }
}
