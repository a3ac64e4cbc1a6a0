/*
 * Activity screen for adding a goods item or, when started with type 1, editing an existing one by
 * id. Picking media goes through an action sheet and the picture selector. onActivityResult shows
 * the choice and uploads it at once: an image directly, a video after compressing it on a worker
 * thread. onSuccess stores the returned URL in imageUrl or videoUrl, and submitGoods later sends
 * the name, price, recommend flag and those URLs. All requests share the presenter and
 * requestParams, and onSuccess tells the replies apart by request code: 60000 image, 60001 video,
 * 10058 save, 30010 detail.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.glide.GlideImgManager;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.photo.OpenCarmerUtils;
import com.gartenix.android.entiy.AddGoodsBean;
import com.gartenix.android.entiy.AddImgeOrVideoBean;
import com.gartenix.android.entiy.UploadeBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.perioherystore.DisplayAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/编辑商品
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class AddGoodsActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {
    /**
     * Views injected from the ac_add_goods layout; they are package-visible so the generated
     * binding can assign them.
     */
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.display_recy)
    RecyclerView displayRecy;
    @BindView(R.id.input_good_name)
    EditText inputGoodName;
    @BindView(R.id.input_good_price)
    EditText inputGoodPrice;
    @BindView(R.id.recommed_group)
    RadioGroup recommedGroup;
    @BindView(R.id.submit_dota)
    TextView submitDota;
    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.imge_pager)
    ViewPager imgePager;
    @BindView(R.id.close_imge)
    AppCompatImageView closeImge;
    /**
     * Every request on this screen goes through setCurrencyParms on this presenter, and the
     * answers come back in onSuccess or onFailure.
     */
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.item_display_layout)
    AutoRelativeLayout itemDisplayLayout;
    @BindView(R.id.item_img)
    AppCompatImageView itemImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.add_imge)
    SimpleDraweeView addImge;

    private View contentView;
    private List<String> pendingVideos;
    private List<String> pendingImages;
    private DisplayAdapter displayAdapter;
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * The latest list returned by the picture selector; the add-mode adapter shows it, and uploads
     * take its first entry.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<AddImgeOrVideoBean> mediaBeans;
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Original file paths of the latest selection, rebuilt on each result; in edit mode index 0 is
     * shown in itemImg.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * In edit mode holds at most one URL for itemImg; when it is non-empty, tapping the image
     * previews the media instead of opening the picker.
     */
    private List<String> previewUrls=new ArrayList<>();
    /**
     * Set by the last pick; it decides whether a tap on an adapter item previews an image or plays
     * a video.
     */
    private boolean isVideo;
    private String goodsName;
    private String goodsPrice;
    /**
     * Sent as is_recommend; holds "1" or "0" as text.
     */
    private String isRecommend;
    /**
     * Comes from the "type" extra: 1 means edit, any other value, including the default 0, means
     * add.
     */
    private int mode;
    private String goodsId;
    private AddGoodsBean goodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_goods;
    }

    @Override
    protected void initView() {
        mode = getIntent().getIntExtra("type", 0);
        goodsId = getIntent().getStringExtra("id");
        // setFlags replaces every flag on the paint, which clears anti-aliasing, so the next line
        // turns it back on.
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //加粗
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        // Starts as "not recommended": after btn_two is checked, the second test sets isRecommend
        // to "0"; the first fires only if btn_one were checked.
        recommedGroup.check(R.id.btn_two);
        if (btnOne.isChecked()) {
            isRecommend = "1";
        }
        if (btnTwo.isChecked()) {
            isRecommend = "0";
        }
        // type 1: 编辑已有商品
        if (mode == 1) {
            // Edit mode shows the single media tile and loads the stored goods. Add mode shows the
            // grid driven by the adapter.
            itemDisplayLayout.setVisibility(View.VISIBLE);
            displayRecy.setVisibility(View.GONE);
            requestGoodsDetail();
        } else {
            itemDisplayLayout.setVisibility(View.GONE);
            displayRecy.setVisibility(View.VISIBLE);
            // The adapter is created only once; the grid has 3 columns and the adapter allows one
            // selected item.
            if (displayAdapter == null) {
                FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
                displayRecy.setLayoutManager(manager);
                displayAdapter = new DisplayAdapter(activity, addPicClickListener);
                displayAdapter.setMediaList(selectedMedia);
                displayAdapter.setMaxSelectNum(1);
                displayRecy.setAdapter(displayAdapter);
                displayAdapter.setOnItemClickListener(new DisplayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // position indexes selectedMedia, the list the adapter displays. Images
                        // preview their compressed path, and videos play their original path in
                        // the selector's external player.
                        LocalMedia media = selectedMedia.get(position);
                        if (!isVideo) {
                            PreviewImgActivity.start(AddGoodsActivity.this, media.getCompressPath(), false);
                        } else {
                            PictureSelector.create(AddGoodsActivity.this).externalPictureVideo(media.getPath());
                        }
                    }
                });
            }
        }
    }

    private void requestGoodsDetail() {
        // The map is shared by every request, so it is cleared first; otherwise keys from an
        // earlier upload or save would be sent along.
        requestParams.clear();
        requestParams.put("id", goodsId);
        // Request code 30010 routes the reply to fillGoodsInfo through onSuccess.
        presenter.setCurrencyParms(true, false, "http://api.example/api/v4/circumGoods/getGoods", requestParams, 30010, true, true);

    }

    @Override
    protected void initData() {
        submitDota.setOnClickListener(this);
        closeImge.setOnClickListener(this);
        itemImg.setOnClickListener(this);
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @SingleClick
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        recommedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps isRecommend in step with the radio group; any other checked id leaves it
                // unchanged.
                switch (checkedId) {
                    case R.id.btn_one:
                        isRecommend = "1";
                        break;
                    case R.id.btn_two:
                        isRecommend = "0";
                        break;
                }
            }
        });
    }

    private DisplayAdapter.onAddPicClickListener addPicClickListener = new DisplayAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Entry 0 opens the image album with request code 60000, and any other entry opens the
            // video album with 60001; both results arrive in onActivityResult.
            String[] operators = new String[]{"相册", "视频"};
            final ActionSheetDialog dialog = new ActionSheetDialog(activity, operators, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @SingleClick
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        OpenCarmerUtils.openImageAlbum(activity, 6, null, 60000);
                    } else {
                        OpenCarmerUtils.openVideoAlbum(activity, 1, null, 60001);
                    }
                    dialog.dismiss();
                }
            });
        }
    };

    public void submitGoods() {
        goodsName = inputGoodName.getText().toString().trim();
        goodsPrice = inputGoodPrice.getText().toString().trim();
        // An empty name or price shows a hint and sends nothing. The price is sent as trimmed text
        // and is not checked as a number here.
        if (goodsName.isEmpty()) {
            ToastUtils.showHint(context, "请输入商品名称");
            return;
        }
        if (goodsPrice.isEmpty()) {
            ToastUtils.showHint(context, "请输入商品价格");
            return;
        }
        requestParams.clear();
        requestParams.put("name", goodsName);
        requestParams.put("price", goodsPrice);
        requestParams.put("is_recommend", isRecommend);
        // These hold whatever the last upload reply or fillGoodsInfo stored. A submit made before
        // an upload reply arrives sends the earlier value.
        requestParams.put("img", imageUrl);
        requestParams.put("video", videoUrl);
        // Only edits carry the id; mode 1 also picks the edit endpoint, otherwise the add endpoint
        // is used. Both use code 10058.
        if (mode == 1) {
            requestParams.put("id", goodsId);
        }
        presenter.setCurrencyParms(true, false, mode==1?"http://api.example/api/v4/circumGoods/editCircumGoods":"http://api.example/api/v4/circumGoods/addCircumGoods", requestParams, 10058, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results skip all handling, but super is still called below.
        if (resultCode == RESULT_OK) {
            selectedMedia.clear();
            // The field now points at the selector's new list; the null check covers a result
            // without data.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null) {
                switch (requestCode) {
                    case 60000:
                        isVideo = false;
                        if (selectedPaths.size() > 0) {
                            selectedPaths.clear();
                        }
                        for (LocalMedia media : selectedMedia) {
                            selectedPaths.add(media.getPath());
                        }
                        // In edit mode the local file appears in itemImg straight away. In add
                        // mode the adapter is given the new list, because the field now refers to
                        // a different list object.
                        if (mode == 1) {
                            Glide.with(activity).load(Uri.fromFile(new File(selectedPaths.get(0)))).into(itemImg);
                        } else {
                            displayAdapter.setMediaList(selectedMedia);
                            displayAdapter.notifyDataSetChanged();
                        }
                        // Only the first selected item is uploaded, using its compressed path; for
                        // example, picking three images uploads index 0 alone. Code 60000 makes
                        // the reply fill imageUrl.
                        uploadImage(selectedMedia.get(0).getCompressPath(), 60000);
                        break;
                    case 60001:
                        isVideo = true;
                        if (selectedPaths.size() > 0) {
                            selectedPaths.clear();
                        }
                        for (LocalMedia media : selectedMedia) {
                            selectedPaths.add(media.getPath());
                        }
                        if (mode == 1) {
                            Glide.with(activity).load(Uri.fromFile(new File(selectedPaths.get(0)))).into(itemImg);
                            ivPlay.setVisibility(View.VISIBLE);
                        } else {
                            displayAdapter.setMediaList(selectedMedia);
                            displayAdapter.notifyDataSetChanged();
                        }
                        // The loading view stays up until compression finishes or fails.
                        loadingLayout.showLoading();
                        // 视频先压缩再上传
                        new Thread(()-> {
                            try {
                                final String compressedVideo = SiliCompressor.with(context)
                                        .compressVideo(selectedMedia.get(0).getPath(),
                                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                                // Back on the UI thread, because both the loading view and the
                                // presenter call touch the UI. Code 60001 makes the reply fill
                                // videoUrl.
                                AddGoodsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingLayout.hideAll();
                                        uploadVideo(compressedVideo, 60001);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On any compression error the loading view is hidden and a toast
                                // shown; no upload starts and videoUrl keeps its old value.
                                AddGoodsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingLayout.hideAll();
                                        ToastManage.s(context, "视频压缩失败");
                                    }
                                });
                            }
                        }).start();
                        break;
                }
            }
        }
        // Forwarded to super after local handling, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImage(String path, int code) {
        AppLogMessage.log("uploadImge" + path);
        // An empty path shows a toast and stops. Otherwise the shared map is cleared and holds
        // only the file path, and the caller's code decides which URL field the reply fills.
        if (path.isEmpty()) {
            ToastUtils.showToast(activity, "图片有误");
            return;
        }
        requestParams.clear();
        requestParams.put("file", path);
        presenter.setCurrencyParms(true, true, "http://api.example/api/v4/Upload/upload", requestParams, code, true, true);
    }

    /**
     * Same flow as uploadImage, but sent to the video upload endpoint; it is called with code
     * 60001 once compression finishes.
     */
    final void uploadVideo(String path, int code) {
        AppLogMessage.log("uploadImge" + path);
        if (path.isEmpty()) {
            ToastUtils.showToast(activity, "图片有误");
            return;
        }
        requestParams.clear();
        requestParams.put("file", path);
        presenter.setCurrencyParms(true, true, "http://api.example/api/v4/Upload/uploadVideo", requestParams, code, true, true);
    }

    /**
     * Filled by upload replies or by fillGoodsInfo; submitGoods sends both, including one that is
     * still null.
     */
    private String imageUrl;
    private String videoUrl;
    private UploadeBean uploadResult;

    @Override
    public void onSuccess(Object o, int code, int requestCode) {
        // Replies arrive as plain Objects, so each one is turned into JSON and parsed back into
        // the expected bean class.
        KLog.log(JSONUtils.toJson(o));
        if (requestCode == 60000) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(o), UploadeBean.class);
            imageUrl = uploadResult.getUrl();
        } else if (requestCode == 60001) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(o), UploadeBean.class);
            videoUrl = uploadResult.getUrl();
        } else if (requestCode == 10058) {
            ToastUtils.showToast(activity, "编辑成功");
            setResult(RESULT_OK);
            finish();
        }else if(requestCode==30010){
            Log.e("onSuccess",JSONUtils.toJson(o)+"");
            goodsBean=JSONUtils.fromJson(JSONUtils.toJson(o), AddGoodsBean.class);
            fillGoodsInfo();
        }
    }

    private void fillGoodsInfo() {
        // Only the first entry of the goods' media list is used, and the list must have at least
        // one. Type 1 is treated as an image, any other value as a video.
        if(goodsBean.getImg().get(0).getType()==1){
            ivPlay.setVisibility(View.GONE);
            previewUrls.clear();
            previewUrls.add(goodsBean.getImg().get(0).getUrl());
            imageUrl=goodsBean.getImg().get(0).getUrl();
        }else{
            ivPlay.setVisibility(View.VISIBLE);
            previewUrls.clear();
            // For a video the preview adds a query asking the server for a still frame, while
            // videoUrl keeps the plain URL for playback and resubmitting.
            previewUrls.add(goodsBean.getImg().get(0).getUrl()+"?x-oss-process=video/snapshot,t_10000,m_fast");
            videoUrl=goodsBean.getImg().get(0).getUrl();
        }
        goodsName=goodsBean.getName();
        goodsPrice=goodsBean.getPrice();
        inputGoodName.setText(goodsBean.getName());
        inputGoodPrice.setText(goodsBean.getPrice());
        // The int flag plus "" gives text such as "1" or "0". A flag of 1 checks btn_one; any
        // other value checks btn_two.
        isRecommend=goodsBean.getIs_recommend()+"";
        if(goodsBean.getIs_recommend()==1){
            recommedGroup.check(R.id.btn_one);
        }else{
            recommedGroup.check(R.id.btn_two);
        }
        Log.e("imgeUrls",previewUrls.get(0));
        // The default display image serves as both placeholder and error image while the preview
        // loads into itemImg.
        GlideImgManager.loadImage(activity,previewUrls.get(0), R.mipmap.ic_deaulf_display_imge,
                R.mipmap.ic_deaulf_display_imge, itemImg, 1, 6);
        itemImg.setOnClickListener(this);
    }

    @Override
    public void onFailure(String err) {
        // Only shows the error text; no field or view is reset.
        ToastUtils.showToast(activity, err);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_dota:
                submitGoods();
                break;
            case R.id.item_img:
                // With a stored preview, the type of the loaded goods' first media chooses between
                // an image preview and playing videoUrl.
                if(previewUrls!=null&&previewUrls.size()!=0){
                    if (goodsBean.getImg().get(0).getType() == 1) {
                        PreviewImgActivity.start(context, previewUrls.get(0),false);
                    } else {
                        PictureSelector.create(this).externalPictureVideo(videoUrl);
                    }
                }else{
                    // With no preview, the picker opens only while the close button is hidden; it
                    // uses the same request codes as the add-mode picker.
                    if (closeImge.getVisibility() == View.GONE) {
                        String[] operators = new String[]{"相册", "视频"};
                        final ActionSheetDialog dialog = new ActionSheetDialog(activity, operators, null);
                        dialog.isTitleShow(false).show();
                        dialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @SingleClick
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) {
                                    OpenCarmerUtils.openImageAlbum(activity, 1, null, 60000);
                                } else {
                                    OpenCarmerUtils.openVideoAlbum(activity, 1, null, 60001);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.close_imge:
                // Resets only the preview state and views, so the next tap opens the picker;
                // imageUrl and videoUrl keep their values.
                previewUrls.clear();
                closeImge.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                itemImg.setImageResource(R.drawable.addimg_1x);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared video player is tied to this screen's lifecycle: it pauses and resumes with
        // the activity, and all players are released on destroy.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

}
