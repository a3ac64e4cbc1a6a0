/*
 * Activity that uploads the files named in its "pathList" extra one at a time and returns their
 * URLs. start launches it for result with request code 20015; initView builds the file list and
 * sends the first request, and each success reply stores the URL and sends the next file until all
 * are done. The collected URLs come back in "urlList" with RESULT_OK, while a failure shows the
 * message and closes the screen without setting a result.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.UploadeBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ImageUploadActivity extends BaseActivity implements ICurrrencyView {
    @PresenterVariable
    CurrencyPresenter presenter;
    private Context context2;
    private ArrayList<File> fileList = new ArrayList<>();
    // 1-based index of the file being uploaded
    private int currentIndex = 1;
    private ArrayList<String> urlList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        context2 = this;
        ArrayList<String> pathList = getIntent().getStringArrayListExtra("pathList");
        fileList.clear();
        for (String path : pathList) {
            File file = new File(path);
            fileList.add(file);
        }

        urlList.clear();

        // The chain starts at index 1, and each later upload is sent only from onSuccess, so
        // uploads never overlap.
        uploadCurrent();
    }

    public void uploadCurrent() {
        // currentIndex is 1-based, hence the -1; the same params map is reused, so each request
        // replaces the previous "file".
        params.put("file", fileList.get(currentIndex - 1));
        presenter.setCurrencyParms(true, true,
                "https://api.shop.example/api/v4/Upload/upload", params, 20015, true, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onFailure(String message) {
        // context2 is set at the start of initView, so a failure before that shows nothing and
        // leaves the activity open.
        if (context2 != null) {
            ToastUtils.showToast(context2, message);
            finish();
        }

    }

    @Override
    public void onSuccess(Object o, int tag, int TAG) {
        UploadeBean baseBean1 = JSONUtils.fromJson(JSONUtils.toJson(o),
                UploadeBean.class);
        urlList.add(baseBean1.getUrl());
        // Example with three paths: the replies for index 1 and 2 advance to the next file, and
        // the third finds size 3 equal to currentIndex 3 and returns three URLs in upload order.
        if (fileList.size() == currentIndex) {
            Intent intent = new Intent();
            intent.putExtra("urlList", urlList);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        currentIndex++;
        uploadCurrent();
    }

    public static void start(Context context, ArrayList<String> compressPath) {
        Intent intent = new Intent(context, ImageUploadActivity.class);
        intent.putExtra("pathList", compressPath);
        ((Activity) context).startActivityForResult(intent, 20015);
    }
}
