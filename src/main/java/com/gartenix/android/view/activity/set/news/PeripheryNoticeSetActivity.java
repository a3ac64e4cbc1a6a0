/*
 * Shows and changes whether comment push notifications are on. initView requests the current state
 * with code 10082, and onSuccess maps comments_is_push to the switch and its label. Toggling the
 * switch updates the label and sends the new state with code 10081, whose reply shows a toast.
 * Every reply is logged as JSON, and failures are only logged.
 */
package com.gartenix.android.view.activity.set.news;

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
import com.gartenix.android.entiy.PeripheryNoticeSetBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：通知设置
 */

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class PeripheryNoticeSetActivity extends BaseActivity implements ICurrrencyView {
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    @BindView(R.id.is_open)
    SwitchButton isOpen;

    @BindView(R.id.status_name_txt)
    TextView statusNameTxt;

    // Never assigned in this class, so it must be set before requestPushState runs in initView.
    @PresenterVariable
    CurrencyPresenter currencyPresenter;


    // Shared request body for submitPushSetting, created in initView.
    private Map<String, Object> params;
    private PeripheryNoticeSetBean noticeSetBean;
    // Last comments_is_push value read from the 10082 reply.
    private int commentsIsPush;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_jpush_notice;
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
        // Each branch sends the state the switch moved to: 2 on, 1 off (as the 10082 reply reads).
        isOpen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean b) {
                if (b) {
                    statusNameTxt.setText("已开启");
                    submitPushSetting(2);
                } else {
                    statusNameTxt.setText("已关闭");
                    submitPushSetting(1);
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
        params = new HashMap<>();
        // The switch and label are filled in later, when the 10082 reply arrives.
        requestPushState();
    }


    /*获取是否消息推送*/
    public void requestPushState() {
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/StoreShop/commentsIsPush",
                null, 10082, true, true);
    }

    /*提交推送设置*/
    public void submitPushSetting(int pushIsState) {
        // Clearing keeps only comments_is_push in the map, so each submit sends that one key.
        params.clear();
        params.put("comments_is_push", pushIsState);
        currencyPresenter.setCurrencyParms(true, false, "https://shop.example/api/v4/StoreShop/commentsToPush",
                params, 10081, true, true);
    }


    @Override
    public void onFailure(String error) {
        AppLogMessage.log(error);
    }

    @Override
    public void onSuccess(Object o, int showDialogType, int requestCode) {
        // Every reply is logged before the request code is checked.
        KLog.json(JSONUtils.toJson(o));
        if (10082 == requestCode) {
            noticeSetBean = JSONUtils.fromJson(JSONUtils.toJson(o), PeripheryNoticeSetBean.class);
            commentsIsPush = noticeSetBean.getComments_is_push();
            // Only 1 means off. Any other value, such as 2 or 0, turns the switch on and shows the
            // on label.
            if (noticeSetBean.getComments_is_push() == 1) {
                isOpen.setChecked(false);
                statusNameTxt.setText("已关闭");
            } else {
                isOpen.setChecked(true);
                statusNameTxt.setText("已开启");
            }
        }
        if (10081 == requestCode) {
            // The toast is the only feedback, because the switch already shows the new state.
            ToastUtils.showToast(activity, "操作成功");
        }


    }
}
