/*
 * Uploads a list of image files one after another outside any activity and hands all returned URLs
 * to a listener at the end. A caller constructs it with a context and a listener, sets the paths
 * with setImagePaths, then calls uploadCurrent once to start, after which onSuccess walks through
 * the rest of the list by itself. A failed upload only shows a toast: the chain stops and the
 * listener is not called.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.content.Context;

import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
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
public class ImageUploadUtils implements ICurrrencyView {
    @PresenterVariable
    CurrencyPresenter presenter;
    private Context context;
    private ArrayList<File> fileList = new ArrayList<>();
    // 1-based index of the file being uploaded
    private int currentIndex = 1;
    private ArrayList<String> urlList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();
    private ImageUploadSuccessListener listener;

    public ImageUploadUtils(Context context, ImageUploadSuccessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Resets the file list, collected URLs and index so one instance can run a new batch; it does
    // not start uploading by itself.
    public void setImagePaths(ArrayList<String> pathList) {
        fileList.clear();
        for (String path : pathList) {
            File file = new File(path);
            fileList.add(file);
        }

        urlList.clear();

        currentIndex = 1;


    }

    @Override
    public void onFailure(String message) {
        // No further request is sent after a failure, so uploads already done are not reported.
        ToastUtils.showToast(context, message);

    }

    @Override
    public void onSuccess(Object o, int tag, int TAG) {
        UploadeBean baseBean1 = JSONUtils.fromJson(JSONUtils.toJson(o),
                UploadeBean.class);
        urlList.add(baseBean1.getUrl());
        // Same stop rule as the activity version: the batch ends when the 1-based index reaches
        // the list size.
        if (fileList.size() == currentIndex) {
            // The listener receives the internal list itself, which the next setImagePaths clears.
            listener.onUploadFinished(urlList);
            return;
        }
        currentIndex++;
        uploadCurrent();
    }

    public void uploadCurrent() {
        // Needs setImagePaths first; because currentIndex is 1-based, the first call sends element
        // 0.
        params.put("file", fileList.get(currentIndex - 1));
        presenter.setCurrencyParms(true, true,
                "https://api.shop.example/api/v4/Upload/upload", params, 20015, true, true);
    }

    public interface ImageUploadSuccessListener {
        void onUploadFinished(ArrayList<String> urlList);
    }
}
