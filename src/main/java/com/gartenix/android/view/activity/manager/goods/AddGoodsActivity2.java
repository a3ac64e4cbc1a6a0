/*
 * Form screen that creates a goods entry or, when started with isEdit, loads an existing one by
 * goodId and edits it. The entry has a name, a price, a recommend flag and one image or video
 * picked through SelectImgFragment. On submit the form is checked, then any newly picked local
 * media is uploaded first: images go through ImageUploadActivity and come back in
 * onActivityResult, while videos are compressed if large and posted directly. Every path ends in
 * submitGoods. Presenter replies arrive in onSuccess and are told apart by request tag: 30010 for
 * the detail, 20016 for the video upload and 10058 for add or edit.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.AddGoodsBean;
import com.gartenix.android.entiy.UploadeBean;
import com.gartenix.android.utils.FileSizeUtil;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.loading.ShowLoadingDialog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class AddGoodsActivity2 extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    @BindView(R.id.recommendGroup)
    RadioGroup recommendGroup;
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @PresenterVariable
    CurrencyPresenter presenter;

    @BindView(R.id.input_good_name)
    EditText inputGoodName;
    @BindView(R.id.input_good_price)
    EditText inputGoodPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    // One map is shared by every request this screen sends, so keys put for an earlier request
    // (the detail id, the uploaded file, name and price) are still in it when later requests go
    // out.
    private Map<String, Object> params = new HashMap<>();
    // Holds the media currently chosen; the fragment's listener replaces its contents, and in edit
    // mode fillGoodsInfo adds the existing remote media marked with picture type "http".
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    private SelectImgFragment selectImgFragment;

    private String goodId;
    private boolean isEdit;
    private ShowLoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_goods2;
    }

    @Override
    protected void initView() {
        goodId = getIntent().getStringExtra("goodId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // The fragment is attached before the edit load starts, so fillGoodsInfo can hand it the
        // existing media when the detail reply arrives.
        initSelectImgFragment();

        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        tvSubmit.setOnClickListener(this);

        // Without isEdit the default title is kept and nothing is fetched.
        if (isEdit) {
            commonTitleLayout.getCenterTextView().setText("编辑商品");
            loadGoodsDetail();
        }
    }


    @Override
    protected void initData() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 is handled, by closing the screen; other actions are
                // ignored.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

    }

    private void initSelectImgFragment() {
        Bundle bundle = new Bundle();
        // The fragment may pick video as well as images but only one item, which is why the rest
        // of the screen looks only at the first selected entry.
        bundle.putBoolean("hasVideo", true);
        bundle.putInt("maxNum", 1);

        selectImgFragment = new SelectImgFragment();
        selectImgFragment.setArguments(bundle);

        selectImgFragment.setOnMediaSelectListener(medias -> {
            // Each callback replaces the whole selection; a null or empty list leaves
            // selectedMedia empty, and null entries are dropped.
            selectedMedia.clear();
            if (medias == null || medias.size() == 0)
                return;
            for (LocalMedia media : medias) {
                if (media != null)
                    selectedMedia.add(media);
            }
        });
        getSupportFragmentManager()
                .beginTransaction().add(R.id.lyFgm, selectImgFragment)
                .commitAllowingStateLoss();

    }

    private void loadGoodsDetail() {
        params.put("id", goodId);
        // Tag 30010 routes the reply to fillGoodsInfo in onSuccess.
        presenter.setCurrencyParms(true, false,
                "https://api.shop.example/api/v4/circumGoods/getGoods", params, 30010, true, true);
    }

    private String getRecommendFlag() {
        // Returns "1" only when btnTrue is checked; btnFalse or no selection at all (-1) both give
        // "0".
        int checkId = recommendGroup.getCheckedRadioButtonId();
        if (checkId == R.id.btnTrue)
            return "1";
        else
            return "0";
    }

    public void submitGoods() {
        // Final step of every submit path; by now params must already hold name, price and either
        // "img" or "video".
        params.put("is_recommend", getRecommendFlag());
        if (isEdit) {
            params.put("id", goodId);
        }
        // Add and edit differ only in the endpoint and the extra id; both reply with tag 10058, so
        // onSuccess treats them alike.
        presenter.setCurrencyParms(true, false,
                isEdit ? "https://api.shop.example/api/v4/circumGoods/editCircumGoods"
                        : "https://api.shop.example/api/v4/circumGoods/addCircumGoods", params, 10058, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20015: result of ImageUploadActivity
        if (requestCode == 20015 && resultCode == RESULT_OK) {
            // ImageUploadActivity returns the uploaded URLs in the order the paths were sent; with
            // a single selection only the first one is needed.
            ArrayList<String> picPaths = data.getStringArrayListExtra("urlList");
            params.put("img", picPaths.get(0));
            submitGoods();

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            // An empty selection is refused in both modes, since selectedMedia.get(0)
            // further down needs at least one entry.
            if (selectedMedia.size() == 0) {
                ToastUtils.showMessage(context, "请选择图片或者视频");
                return;
            }

            String goodName = inputGoodName.getText().toString().trim();
            String price = inputGoodPrice.getText().toString().trim();
            if (goodName.isEmpty()) {
                ToastUtils.showMessage(context, "请输入商品名称");
                return;
            }
            if (price.isEmpty()) {
                ToastUtils.showMessage(context, "请输入商品价格");
                return;
            }
            params.put("name", goodName);
            params.put("price", price);

            // The first entry's mime type decides both the upload path taken and whether the URL
            // goes under the "img" or the "video" key.
            int mimeType = selectedMedia.get(0).getMimeType();
            ArrayList<LocalMedia> imgs = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                // Entries marked "http" came from the loaded detail and are already on the server,
                // so only locally picked media is collected for upload.
                if (!media.getPictureType().equals("http")) {//更新的图片
                    imgs.add(media);
                }
            }
            // Example: editing an item without changing its picture leaves imgs empty, so the else
            // branch sends the existing URL at once; picking a new image puts one entry in imgs
            // and the submit waits for the upload result.
            if (imgs.size() > 0) {
                if (mimeType == PictureMimeType.ofImage()) {
                    //上传图片
                    goImageUpload(imgs);
                } else {
                    //视频
                    compressVideo(imgs.get(0).getPath());
                }
            } else {
                String url = selectedMedia.get(0).getPath();
                params.put(mimeType == PictureMimeType.ofImage() ? "img" : "video", url);

                submitGoods();
            }


        }
    }

    private void goImageUpload(ArrayList<LocalMedia> imgs) {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (LocalMedia media : imgs) {
            // The compressed path of each image is sent, not its original path.
            imagePaths.add(media.getCompressPath());
        }

        // Started for result with request code 20015, which onActivityResult checks for.
        ImageUploadActivity.start(context, imagePaths);
    }

    private void compressVideo(String path) {
        LocalMedia media = selectedMedia.get(0);
        long seconds = media.getDuration() / 1000;
        // A video for which FileSizeUtil reports 10 or less with size type 3 skips compression and
        // is uploaded as it is.
        if (FileSizeUtil.getFileSize(media.getPath(), 3) <= 10) {
            uploadVideo(path);
            return;
        }

        // The dialog is created once and reused by later compressions.
        if (loadingDialog == null)
            loadingDialog = new ShowLoadingDialog(((Activity) context), "视频压缩中...");
        loadingDialog.setLoadingShown(true);
        // Compression runs off the main thread; the upload and the failure toast are posted back
        // to the UI thread with runOnUiThread.
        new Thread(() -> {
            try {
                // The compressed file is written into the public pictures directory, and its new
                // path is what gets uploaded.
                String filePath = SiliCompressor.with(context)
                        .compressVideo(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                loadingDialog.setLoadingShown(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadVideo(filePath);
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(context, "视频压缩失败");
                        loadingDialog.setLoadingShown(false);
                    }
                });
            }
        }).start();
    }

    final void uploadVideo(String filePath) {
        AppLogMessage.logMessage("uploadImge" + filePath);
        // An empty path stops here with a toast, so no upload request is sent.
        if (filePath.isEmpty()) {
            ToastUtils.showToast(activity, "图片有误");
            return;
        }
        // Tag 20016 makes onSuccess store the returned URL under "video" and then call
        // submitGoods.
        params.put("file", filePath);
        presenter.setCurrencyParms(true, true,
                "https://api.shop.example/api/v4/Upload/uploadVideo", params, 20016, true, true);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onSuccess(Object o, int tag, int TAG) {
        KLog.log(JSONUtils.toJson(o));
        // The reply arrives as a plain Object, so it is turned into JSON and read back as the
        // matching bean.
        if (TAG == 20016) {
            UploadeBean baseBean1 = JSONUtils.fromJson(JSONUtils.toJson(o),
                    UploadeBean.class);
            params.put("video", baseBean1.getUrl());
            submitGoods();

        } else if (TAG == 10058) {
            ToastUtils.showToast(activity, "编辑成功");
            // RESULT_OK tells the starting screen that the entry was saved, for both add and edit.
            setResult(RESULT_OK);
            finish();
        } else if (TAG == 30010) {
            Log.e("onSuccess", "" + JSONUtils.toJson(o));
            AddGoodsBean bean = JSONUtils.fromJson(JSONUtils.toJson(o), AddGoodsBean.class);
            fillGoodsInfo(bean);
        }
    }

    private void fillGoodsInfo(AddGoodsBean bean) {
        // A reply without an image list leaves the whole form untouched, name and price included.
        if (bean.getImg() == null) return;

        inputGoodName.setText(bean.getName());
        inputGoodPrice.setText(bean.getPrice());
        // is_recommend 1 checks btnTrue; any other value checks btnFalse.
        recommendGroup.check(bean.getIs_recommend() == 1 ? R.id.btnTrue : R.id.btnFalse);

        LocalMedia localMedia = new LocalMedia();
        // The "http" marker makes onClick send this media's existing URL instead of uploading it
        // again, unless the user picks new media.
        localMedia.setPictureType("http");
        if (bean.getImg().get(0).getType() == 1) {//1是图片，否则是视频
            localMedia.setMimeType(PictureMimeType.ofImage());
        } else {
            localMedia.setMimeType(PictureMimeType.ofVideo());
        }
        localMedia.setPath(bean.getImg().get(0).getUrl());
        selectedMedia.add(localMedia);

        // The fragment is given the list so it shows the existing media.
        selectImgFragment.setSelectedMedia(selectedMedia);

    }

}
