/*
 * Shows a one-button notice with caller-supplied text in an 85%-width dialog from
 * dialog_order_tip; pressing confirm routes the user onward and dismisses. setContent writes
 * straight into the bound text view, so it works only after onCreateView has bound the views. The
 * login token is read in setUiBeforShow, not at click time, so the click handler acts on the value
 * as of that call.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.App;
import com.gartenix.android.R;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.flyco.dialog.widget.base.BaseDialog;

public class OrderTipDialog extends BaseDialog<OrderTipDialog> {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public OrderTipDialog(Context context) {
        super(context);
    }

    private String token;

    public void setContent(String content){
        tvContent.setText(content);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_order_tip, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        token = (String) SPUtils.get(mContext, "token", "");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token opens the login screen. Otherwise, if the current activity's
                // simple class name matches MajorActivity's, a sticky "ORDER_TIP" event is posted
                // on RxBus. In any other activity, MajorActivity is started with index 1 and
                // isOrderTip true.
                if (token.isEmpty()) {
                    //================= 跳转至登录页面
                    JumpUtils.startActivity(mContext, NewLoginActivity.class, (Bundle) null, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putBoolean("isOrderTip", true);
                    if (App.getInstance().getCurrentActivity().getClass().getSimpleName().equals(MajorActivity.class.getSimpleName())){
                        RxBus.getDefault().postSticky("ORDER_TIP");
                    }else {
                        JumpUtils.startActivity(mContext, MajorActivity.class, bundle, false);
                    }
                }
                // Dismissal follows the navigation call on every branch.
                dismiss();
            }
        });
    }
}
