/*
 * Screen for a user with no store entry yet: a two-line prompt whose last six characters act as a
 * link that opens a MerchantDialog, and a button that moves on to NewMerchantEntryActivity.
 * initView builds the linked text and initData attaches the button listener.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.dialog.MerchantDialog;

public class NoMerchantEntryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.no_merchant_entry_txt)
    TextView noMerchantEntryTxt;
    @BindView(R.id.to_intent)
    TextView toIntent;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_no_merchant_entry;
    }

    @Override
    protected void initData() {
        setClickListeners();


    }

    @Override
    protected void initView() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("您尚未申请门店入驻，是否申请入驻？\n门店入驻所需资料点击此处查看");
        // Span range 26 to 32 is traced on the 32-character text: the question and its full-width
        // marks fill indices 0 to 16, the newline is 17 and the second line starts at 18, so
        // 26..32 covers its last six characters. The paint keeps the theme link colour but drops
        // the underline.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ToastUtils.show(activity,"服务协议");
                new MerchantDialog(activity).show();
            }
        }, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noMerchantEntryTxt.setText(stringBuilder);
        // The text is set again after the colour span is added, so the view is handed the builder
        // with both spans; LinkMovementMethod is what lets the ClickableSpan receive taps.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5C243")), 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noMerchantEntryTxt.setMovementMethod(LinkMovementMethod.getInstance());
        noMerchantEntryTxt.setText(stringBuilder);

    }


    private void setClickListeners() {
        toIntent.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_intent:
                JumpUtils.jump(this, NewMerchantEntryActivity.class, (Bundle) null, true);
                break;
            default:
                break;
        }
    }
}
