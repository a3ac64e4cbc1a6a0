/*
 * Password menu screen with two entries. One opens SetWithdrawPasswordActivity with "type" set to
 * 1, and the other opens VerficationIdCardActivity with no extras, both through JumpUtils. Title
 * action 2 closes the screen.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.view.wiget.CommonTitle;

public class PasswordManagerActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.common_title_layout)
    CommonTitle     commonTitleLayout;
    @BindView(R.id.to_modfiy_password)
    TextView        toModfiyPassword;
    @BindView(R.id.to_forget_password)
    TextView        toForgetPassword;
    
    @Override
    protected void initData()
    {
        initListeners();
    }
    
    @Override
    protected void initView()
    {
    
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_password_manager;
    }
    
    private void initListeners()
    {
        // 标题
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener()
        {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra)
            {
                // Only action 2 is handled, and it finishes the activity.
                if(action == 2)
                {
                    finish();
                }
            }
        });
        // The activity itself is the listener for both entries, and onClick tells them apart by
        // view ID.
        toModfiyPassword.setOnClickListener(this);
        toForgetPassword.setOnClickListener(this);
    }
    
    @SingleClick
    @Override
    public void onClick(View v)
    {
        // Any other view ID falls through to default and does nothing.
        switch(v.getId())
        {
            case R.id.to_modfiy_password:
                Bundle bundle = new Bundle();
                // Type 1 is the only value this screen sends to SetWithdrawPasswordActivity.
                bundle.putInt("type", 1);
                JumpUtils.startActivity((Context)activity, SetWithdrawPasswordActivity.class, bundle, false);
                break;
            case R.id.to_forget_password:
                JumpUtils.startActivity((Context)activity, VerficationIdCardActivity.class, (Bundle)null, false);
                break;
            default:
                break;
        }
    }
}
