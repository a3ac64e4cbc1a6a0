/*
 * Shows how far a store-join application has got in review and lets the user act on the result. On
 * view setup it disables load-more, builds the intro text with a tappable contact phrase and
 * requests the progress; a pull-to-refresh repeats the same request. A reply tagged 10026 is
 * parsed into progressBean. updateStatusView then shows either the step panel, with an image for
 * progress 0 to 2, or the result panel for 3 (approved) and 4 (rejected with a reason). The action
 * button leads to the store screen for 3 or back to the entry form for 4.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.MerchantProgressBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewMerchantEntryProgressActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {


    @BindView(R.id.merchant_entry_progress_intro_txt)
    TextView merchantEntryProgressIntroTxt;
    @BindView(R.id.merchant_status_imge)
    ImageView merchantStatusImge;
    @BindView(R.id.status_one_layout)
    AutoLinearLayout statusOneLayout;
    @BindView(R.id.status_two_layout)
    AutoLinearLayout statusTwoLayout;
    @BindView(R.id.progress_status_txt)
    TextView progressStatusTxt;
    @BindView(R.id.progress_agrement)
    TextView progressAgrement;
    @BindView(R.id.progress_to_intent)
    TextView progressToIntent;
    @BindView(R.id.back_close)
    ImageView backClose;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @PresenterVariable
    CurrencyPresenter presenter;

    /**
     * Null until the first successful reply with id 10026 arrives; each later reply replaces it.
     */
    private MerchantProgressBean progressBean;

    @Override
    protected void initData() {
        bindListeners();
    }

    private void bindListeners (){
        progressToIntent.setOnClickListener(this);
        backClose.setOnClickListener(this);
       // Pull-to-refresh only re-sends the progress request; onSuccess and onFailure both finish
       // the refresh.
       this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshlayout) {
               requestProgress();
           }
       });
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used; the page shows a single record, so paging is switched off.
        this.refreshLayout.setEnableLoadMore(false);

        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("您的门店入驻正在审核中，如有疑问点击此处联系客服");
        ClickableSpan clickableSpan =  new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The tap only shows a toast; it opens no other screen.
                ToastUtils.show(activity, "服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };
        // Offsets 20 to 24 cover the last four characters of the 24-character sentence, the
        // contact phrase; editing the text means recounting them.
        builder1.setSpan(clickableSpan, 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        merchantEntryProgressIntroTxt.setText(builder1);
        // The red colour span is added after the first setText; the second setText shows the text
        // with both spans.
        builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        merchantEntryProgressIntroTxt.setMovementMethod(LinkMovementMethod.getInstance());
        merchantEntryProgressIntroTxt.setText(builder1);
        // The first progress request goes out as soon as the view is set up.
        requestProgress();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_close:
                // The back button opens the login screen.
                JumpUtils.jump(this, NewLoginActivity.class, (Bundle) null, true);
                break;
            case R.id.progress_to_intent:
                // Only progress 3 and 4 navigate; any other value leaves the tap with no effect.
                if (progressBean.getProgress() == 3) {
                    JumpUtils.jump(this, PeripheryStoreActivity.class, (Bundle) null, true);
                } else if (progressBean.getProgress() == 4) {
                    JumpUtils.jump(this, NewMerchantEntryActivity.class, (Bundle) null, true);
                }
                break;
        }
    }


    @Override
    public void onSuccess(Object result, int interfType, int id) {
        KLog.json(JSONUtils.toJson(result));
        // Any successful reply ends the refresh, before the code checks which request it answers.
        this.refreshLayout.finishRefresh();
        if(10026 == id){
            // Serialising the untyped result and parsing it back turns it into a
            // MerchantProgressBean.
            progressBean = JSONUtils.fromJson(JSONUtils.toJson(result),MerchantProgressBean.class);
            updateStatusView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_merchant_entry_progress;
    }

    /**
     * 更新显示状态
     */
    private void updateStatusView(){
        if(progressBean.getProgress() == 3){
            statusOneLayout.setVisibility(View.GONE);
            statusTwoLayout.setVisibility(View.VISIBLE);
            progressToIntent.setText("进入门店管理");
            progressStatusTxt.setText(SpannableBuilder.create(activity).append("恭喜！您的门店入驻审核已通过\n", R.dimen.sp_18, R.color.color_FF6450)
                    .append("快来打理您的门店吧", R.dimen.sp_14, R.color.color_000000).build());
            // Both result states also show the contact hint below the status text.
            setAgreementSpan();
        } else  if(progressBean.getProgress() == 4) {
            statusOneLayout.setVisibility(View.GONE);
            statusTwoLayout.setVisibility(View.VISIBLE);
            progressToIntent.setText("重新提交申请");
            progressStatusTxt.setText(SpannableBuilder.create(activity).append("抱歉，您的门店审核不通过\n", R.dimen.sp_18, R.color.color_FF6450).append("被拒原因:"+progressBean.getReason(), R.dimen.sp_14, R.color.color_000000).build());
            setAgreementSpan();
        }else{
            statusOneLayout.setVisibility(View.VISIBLE);
            statusTwoLayout.setVisibility(View.GONE);
            // Values 0, 1 and 2 each choose a step image; any other value shows the step panel
            // with whatever image it already had.
            if(progressBean.getProgress() == 0){
                merchantStatusImge.setImageResource(R.mipmap.ic_merchant_status_one);
            }else if(progressBean.getProgress() == 1){
                merchantStatusImge.setImageResource(R.mipmap.ic_merchant_status_two);
            }else if(progressBean.getProgress() == 2){
                merchantStatusImge.setImageResource(R.mipmap.ic_merchant_status_three);
            }
        }
    }

    /**
     * 设置联系客服的可点击提示文字
     */
    private void  setAgreementSpan(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("如有疑问，点击此处联系客服");
        ClickableSpan clickableSpan =  new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show(activity, "服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };
        // The 13-character hint puts the contact phrase at offsets 9 to 13, its last four
        // characters.
        builder.setSpan(clickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressAgrement.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressAgrement.setMovementMethod(LinkMovementMethod.getInstance());
        progressAgrement.setText(builder);
    }


    @Override
    public void onFailure(String info) {
        // Failures end the pull refresh as well.
        this.refreshLayout.finishRefresh();
        ToastUtils.show(activity, info);
    }

    /**
     * 进度查询
     */
    private void requestProgress(){
        // Id 10026 tags this request so onSuccess can recognise its reply; the other arguments are
        // passed to the presenter as given.
        presenter.setCurrencyParms(true,false, "http://api.example/api/v4/StoreJoin/getProgress",null,10026,true,true);
    }
}
