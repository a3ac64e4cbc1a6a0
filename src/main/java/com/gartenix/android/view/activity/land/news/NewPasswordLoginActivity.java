/*
 * Runs a password login. A watcher on the account field keeps phone set to the unspaced digits
 * only while they pass the mobile check. The login button posts phone and the trimmed password
 * through the presenter with request code 10030. On that reply, onSuccess replaces the stored
 * token and uid with the ones in the response and opens a screen chosen from is_join and
 * is_convenience. initView creates requestParams and the space watcher the account listener reads,
 * so it must run before any input arrives.
 */
package com.gartenix.android.view.activity.land.news;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.TokenManagerBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;
import com.gartenix.android.view.activity.merchant.news.NoMerchantEntryActivity;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;

import java.util.HashMap;
import java.util.Map;

/***
 * 密码登录
 */
@CreatePresenter(presenter = { CurrencyPresenter.class })
public class NewPasswordLoginActivity extends BaseActivity implements View.OnClickListener,ICurrrencyView{
    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.input_land_account)
    ClearEditText inputLandAccount;
    @BindView(R.id.input_land_password_two)
    PasswordEditText inputLandPasswordTwo;
    @BindView(R.id.login_in)
    TextView loginIn;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.modify_password)
    TextView modifyPassword;
    @BindView(R.id.swith_verfition_code)
    TextView swithVerfitionCode;
    /**
     * 手机号码
     */
    private  String phone;
    /***
     * 密码
     */
    private  String password;
    // Reused for each login and cleared before it is filled, so only phone and passwd are sent.
    private Map<String, Object> requestParams;
    // Created in initView and read on every edit by the listener that initData adds.
    private AddSpaceTextWatcher phoneSpaceWatcher;
    // The last login response, read for token, uid and the two routing flags.
    private TokenManagerBean tokenBean;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_password_login;
    }

    @Override
    protected void initData() {
        loginIn.setOnClickListener(this);
        modifyPassword.setOnClickListener(this);
        swithVerfitionCode.setOnClickListener(this);

        inputLandAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the reset screen, an invalid number clears phone, so only the number the
                // field now shows can be sent.
                if (ValidationUtils.isMobile(phoneSpaceWatcher.getTextNotSpace())) {
                    phone = phoneSpaceWatcher.getTextNotSpace();
                    // This screen has no button to enable, so the length check only decides which
                    // message is logged.
                    if (phone.length() == 11) {
                        AppLogMessage.log("mAddSpaceTextWatcher");
                    } else {
                        AppLogMessage.log("mAddSpaceTextWatcher2");
                    }
                } else {
                    phone = null;
                }
            }
        });
    }
    @Override
    protected void initView() {
        requestParams=new HashMap<>();
        phoneSpaceWatcher = new AddSpaceTextWatcher(inputLandAccount, 48);
        phoneSpaceWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    public void login(){
        password  = inputLandPasswordTwo.getText().toString().trim();
        // phone is checked again when the request is sent; on failure a toast is shown and nothing
        // is sent.
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtils.show(activity, "手机号不合法!");
            return;
        }
        requestParams.clear();
        requestParams.put("phone",phone);
        requestParams.put("passwd",password);
        // 10030 is the code onSuccess matches to handle the login reply.
        presenter.setCurrencyParms(true,false,"https://api.example/api/v4/login/shopLogin",requestParams,10030,true,false);
    }

    @Override
    public void onClick(View view) {
     switch (view.getId()){
         case R.id.login_in:
          login();
           break;
         case R.id.modify_password:
          JumpUtils.jump(activity,NewModifyPasswordActivity.class,null,false);
          break;
         // Closing this screen returns to the screen below it in the back stack.
         case R.id.swith_verfition_code:
          finish();
          break;
     }
    }

    @Override
    public void onSuccess(Object o, int status,int code) {
        if(10030==code){
        //首先判断缓存中是否有token和uid ,有的话先清除一下
            if (!AppStringUtils.isEmpty((Object) (String) SPUtils.get(activity, "token", ""))) {
                SPUtils.remove(activity, "token");
                SPUtils.remove(activity, "uid");
            }
            // The response object is turned back into JSON and parsed as TokenManagerBean, so its
            // fields are read by name whatever type o arrives as.
            tokenBean = ICGson.getGson().fromJson(ICGson.getGson().toJson(o), TokenManagerBean.class);
            // Stored under "token" and "uid", the same keys removed above.
            SPUtils.put(activity, "token", tokenBean.token);
            SPUtils.put(activity, "uid", tokenBean.uid);
            int is_join = tokenBean.is_join;
            // is_join 3 opens MajorActivity when is_convenience is 1 and PeripheryStoreActivity
            // otherwise. 0 opens the entry screen, and any other value, such as 1 or 2, opens the
            // entry-progress screen.
            if (is_join == 3) {
             //跳转到主页
             if(tokenBean.is_convenience==1){
                 JumpUtils.jump(activity, MajorActivity.class, null, false);
              }else{
                 JumpUtils.jump(activity, PeripheryStoreActivity.class, null, false);
              }
            } else if (is_join == 0) {
             //尚未加入
             JumpUtils.jump(activity, NoMerchantEntryActivity.class, null, false);

            } else {
             //店铺正在入驻
             JumpUtils.jump(activity, NewMerchantEntryProgressActivity.class, null, false);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure only shows its message; the fields and phone keep their values, so the user
        // can tap login again.
        ToastUtils.show(activity, msg);
    }
}
