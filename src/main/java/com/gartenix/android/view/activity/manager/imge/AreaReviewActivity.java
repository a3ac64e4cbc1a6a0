/*
 * Shows a preview image of an area. When the view is initialised it asks the presenter to fetch
 * the preview from a remote endpoint. The presenter reports back through onSuccess, which reads
 * "img_url" from the response and loads it into the image view, or through onFailure, which shows
 * the message as a toast. The title bar's back action closes the screen.
 */
package com.gartenix.android.view.activity.manager.imge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.glide.GlideUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;

/**
 * 描述：区域预览
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class AreaReviewActivity extends BaseActivity implements ICurrrencyView {


    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.image_qrea)
    ImageView image_qrea;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    /**
     * Uses a plain explicit intent with no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AreaReviewActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_review;
    }

    @Override
    protected void initData() {

        // Title bar actions other than 2 fall through and do nothing.
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧返回按钮
                if (action == 2) {
                    finish();
                }
            }
        });


    }

    @Override
    protected void initView() {
        requestPreview();
    }


    private void requestPreview() {
        // Sends no parameters (null map) and tags the request with 10046; onSuccess here does not
        // inspect the tag, so any success callback is treated as the preview.
        presenter.setCurrencyParms(true, false, "http://mini.shop-app.example/api/v4/store/previewArea", null, 10046, true, true, loadingLayout);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onSuccess(Object response, int returnCode, int where) {

        AppLogMessage.log(String.valueOf(response));
        // The response is serialised to JSON text and parsed again with fastjson, so the URL can
        // be read by key whatever the response's runtime type is; a missing "img_url" yields null.
        String s = JSONUtils.toJson(response);
        JSONObject jsonObject = JSON.parseObject(s);
        GlideUtils.loadImage(image_qrea, jsonObject.getString("img_url"));
    }
}
