/*
 * Adds a custom shop label: the title bar's confirm action reads the trimmed text from the input
 * box, shows a toast if it is empty, and otherwise posts it as label_name through the shared
 * CurrencyPresenter. The reply returns to onSuccess tagged with request id 10073. The screen then
 * closes with RESULT_OK, which tells the screen that opened it that a label was created.
 */
package com.gartenix.android.view.activity.manager.shop.news;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class CustomTagActivity extends BaseActivity implements ICurrrencyView {

    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * Created in initView and cleared on every submit, so each request carries only label_name.
     */
    private Map<String, Object> params;

    private String tagName;

    @BindView(R.id.input_custom_tag)
    EditText inputCustomTag;

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_custom_tag;
    }

    @Override
    protected void initData() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // 2: back, 3: confirm
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    // Trimming first means input made only of spaces counts as empty and is
                    // refused without a request.
                    tagName = inputCustomTag.getText().toString().trim();
                    if (tagName.isEmpty()) {
                        ToastUtils.showToast(activity,
                                "输入内容不能为空");
                    } else {
                        submitTag();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        params = new HashMap<>();
    }

    public void submitTag() {
        params.clear();
        // Kept in the tagName field by the click handler just before this call, so it is the text
        // confirmed at that moment.
        params.put("label_name", tagName);
        presenter.setCurrencyParms(true, false,
                "http://api.shop.example/api/v4/circumShop/addSelfLabel", params,
                10073, true, true);
    }

    @Override
    public void onSuccess(Object obj, int uid, int id) {
        KLog.log(JSONUtils.toJson(obj));
        // Only the label request's id finishes the screen; replies under any other id are logged
        // and ignored.
        if (10073 == id) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
