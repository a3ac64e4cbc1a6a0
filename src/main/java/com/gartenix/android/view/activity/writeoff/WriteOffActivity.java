/*
 * Redeems a coupon code, either typed into the input field or returned by the scanner activity, by
 * sending it to the presenter as the coupon_code parameter. The presenter answers through
 * ICurrrencyView. onSuccess shows a toast, opens the record list and closes this screen, while
 * onFailure shows a dialog whose confirm button reopens the scanner. The record button opens the
 * same list without redeeming anything.
 */
package com.gartenix.android.view.activity.writeoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.basedialog.ConfirmDialog;
import com.gartenix.android.basedialog.OnCliciDialogBtnListenner;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.skateboard.zxinglib.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> 核销 </p>
 */

@CreatePresenter(presenter = CurrencyPresenter.class)
public class WriteOffActivity extends BaseActivity implements ICurrrencyView {

  /**
   * Shared request map, cleared before every request so only coupon_code is sent.
   */
  private Map<String,Object> params = new HashMap<>();

  private String couponCode;

  @PresenterVariable
  CurrencyPresenter presenter;

  @BindView(R.id.common_title_layout)
  CommonTitle commonTitleLayout;
  @BindView(R.id.hex_title)
  TextView hexTitle;
  @BindView(R.id.to_intent_hx)
  TextView toIntentHx;
  @BindView(R.id.to_intent_record)
  TextView toIntentRecord;
  @BindView(R.id.input_mumber_txt)
  EditText inputMumberTxt;
  @BindView(R.id.submit_dota)
  TextView submitDota;

  @Override
  protected int getLayoutId() {
    return R.layout.ac_write_off;
  }

  @Override
  protected void initData() {

  }

  /**
   * Both manual entry and scanning end here, so any change to the request affects both paths.
   */
  private void useCoupon(String code){
    params.clear();
    params.put("coupon_code",code);
    presenter.setCurrencyParms(true,false,"http://shop.example/api/v4/CircumCoupon/useCircumCoupon",params,10069,true,true);
  }


  @Override
  protected void initView() {
    // The center title is drawn with fake bold and anti-aliasing.
    commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
    commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
    // Any click on the title bar closes the screen; view, type and text are ignored.
    commonTitleLayout.setListener((view, type, text) -> {
      finish();
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    AppLogMessage.log("onActivityResult"+resultCode);
    // Any OK result is treated as a scan and the code is read from the "key_data" extra;
    // requestCode is not checked.
    if (resultCode == Activity.RESULT_OK){
      String key = data.getStringExtra("key_data");
      useCoupon(key);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.to_intent_hx, R.id.to_intent_record, R.id.submit_dota})
  public void onClick(View view) {
    int id = view.getId();
    Boolean isStart = false;
    switch (id) {
      case R.id.submit_dota:
        // Trimming makes whitespace-only input count as empty, so a toast is shown and no request
        // is sent.
        couponCode = inputMumberTxt.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(couponCode)){
          ToastUtils.show(activity,"核销码不能为空");
          return;
        }
        useCoupon(couponCode);
        break;
      case R.id.to_intent_hx:
        // Request code 10000 sends the scanner's result back to onActivityResult.
        JumpUtils.startForResult(activity, CaptureActivity.class, 10000, null, isStart);
        break;
      case R.id.to_intent_record:
        JumpUtils.start(activity, RecordActivity.class, (Bundle) null, isStart);
        break;
    }
  }

  @Override
  public void onFailure(String msg) {
    // The presenter's message becomes the dialog body; cancel does nothing and leaves this screen
    // open.
    ConfirmDialog dialog = ConfirmDialog.newInstance(msg,"取消","重新扫描");
    dialog.setOnBtnClickListener(new OnCliciDialogBtnListenner() {
      @Override
      public void confirm() {
        // Reopens the scanner with the same request code, so a new scan goes through
        // onActivityResult again.
        JumpUtils.startForResult(activity, CaptureActivity.class, 10000, null, false);
      }

      @Override
      public void cancel() {

      }
    });
    dialog.show(getSupportFragmentManager(),null);
  }

  @Override
  public void onSuccess(Object result, int type, int code) {
    ToastUtils.show(activity,"核销成功");
    startActivity(new Intent(activity,RecordActivity.class));
    finish();
  }
}
