/*
 * Lets a shop owner view and edit the shop profile: on start it fetches the current shop record
 * and the first-level label list, fills the form, and on submit posts every field back. Every
 * network call goes through one CurrencyPresenter, and replies come back to onSuccess keyed by the
 * numeric id passed with each request. The image request codes double as those ids, so a picked
 * photo's upload reply lands in the matching field. One params map is shared by all requests and
 * is never cleared, so entries put by one call stay for the next. Labels are chosen first level,
 * then second level (the business range), then a tag from TagActivity.
 */
package com.gartenix.android.view.activity.manager.shop.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.photo.OpenCarmerUtils;
import com.gartenix.android.entiy.OneTagBean;
import com.gartenix.android.entiy.ShopManagerBean;
import com.gartenix.android.entiy.UploadeImgeBean;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.date.DateTimeUtil;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.shop.OneTagAdapter;
import com.gartenix.android.view.adapter.shop.TwoTagAdapter;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.pickview.news.TimeSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class ShopManagerActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {

    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * Shared by requestSecondLabels, uploadImage, fillShopInfo and submitShop, and created in
     * initView, so it must exist before any of them run.
     */
    private Map<String, Object> params;

    private String shopNameText;
    private String phoneText;
    private String mixExpenditure;
    private String maxExpenditure;
    private String startTime;
    private String endTime;
    private String addressText;
    /**
     * Non-empty once a second-level label name is known, either from the loaded record or from a
     * pick; the tag screen stays closed until then.
     */
    private String businessRange;
    /**
     * Name of the chosen first-level label, kept so the second-level pick can build the range text
     * from it.
     */
    private String selectedFirstLabel;
    /**
     * Sent as tag_id when TagActivity is opened, so the tag list matches the current second-level
     * label.
     */
    private String selectedSecondLabelId;

    private DateTimeUtil dateTimeUtil;

    private TimeSelector timeSelector;
    private List<LocalMedia> selectedMedia;
    private String firstLabelId;
    private String secondLabelId;
    /**
     * Id of the third-level tag or custom label; labelType decides which request key it is sent
     * under.
     */
    private String labelId;

    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;


    @BindView(R.id.item_address_layout)
    AutoRelativeLayout itemAddressLayout;

    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.shop_phone)
    EditText shopPhone;
    @BindView(R.id.shop_area)
    TextView shopArea;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.consumption_one)
    EditText consumptionOne;
    @BindView(R.id.consumption_two)
    EditText consumptionTwo;
    @BindView(R.id.start_times)
    TextView startTimes;
    @BindView(R.id.end_times)
    TextView endTimes;
    @BindView(R.id.shop_time)
    TextView shopTime;

    @BindView(R.id.shop_range)
    TextView shopRange;
    @BindView(R.id.shop_range_layout)
    AutoRelativeLayout shopRangeLayout;
    @BindView(R.id.shop_tags)
    TextView shopTags;

    @BindView(R.id.shop_imge_one)
    SimpleDraweeView shopImgeOne;
    @BindView(R.id.shop_imge_two)
    SimpleDraweeView shopImgeTwo;
    @BindView(R.id.shop_imge_three)
    SimpleDraweeView shopImgeThree;
    @BindView(R.id.shop_imge_four)
    SimpleDraweeView shopImgeFour;
    @BindView(R.id.shop_imge_five)
    SimpleDraweeView shopImgeFive;

    @BindView(R.id.submit_dota)
    TextView submitDota;


    /**
     * Each code is both the picker's request code and the upload request id, so these five values
     * must differ from 10052, 10055, 10056 and 10075 for onSuccess to tell replies apart.
     */
    public final int requestCodeLogo = 20000;
    public final int requestCodeFront = 20001;
    public final int requestCodeEnvironmentOne = 20002;
    public final int requestCodeEnvironmentTwo = 20003;
    public final int requestCodeEnvironmentThree = 20004;
    private ShopManagerBean shopInfo;
    /**
     * These image fields hold the record's URL after loading, a local compressed path right after
     * a pick, and the server URL once that upload's reply arrives.
     */
    private String logoPicUrl;
    private String frontPicUrl;
    private String environmentPicOne;
    private String environmentPicTwo;
    private String environmentPicThree;
    private String environmentText;
    private List<String> environmentPics = new ArrayList<>();

    private UploadeImgeBean uploadResult;
    private String firstLabelName;
    private String secondLabelName;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.item_time_layout)
    AutoRelativeLayout itemTimeLayout;

    @BindView(R.id.item_area_layout)
    AutoRelativeLayout itemAreaLayout;

    @BindView(R.id.item_tag_layout)
    AutoRelativeLayout itemTagLayout;

    @BindView(R.id.recy_tag_one)
    RecyclerView recyTagOne;
    @BindView(R.id.recy_tag_two)
    RecyclerView recyTagTwo;

    private OneTagAdapter oneTagAdapter;
    private TwoTagAdapter twoTagAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<OneTagBean> oneTagList;
    private String reservedTextE;
    private String thirdLabelName;
    private String definedLabelName;

    @BindView(R.id.tag_group_layout)
    AutoLinearLayout tagGroupLayout;

    @BindView(R.id.tag_two_layout)
    AutoLinearLayout tagTwoLayout;
    private String reservedTextP;
    private String reservedTextQ;
    private String reservedTextR;
    private String reservedTextS;
    private String reservedTextT;
    private String reservedTextU;
    private String reservedTextV;
    private String reservedTextW;
    private String reservedTextX;
    private String reservedTextY;
    private String reservedTextZ;
    /**
     * Starts at 0, so until TagActivity returns a type, labelId is sent as third_label.
     */
    private int labelType;
    private String tagName;
    private String tagId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shop_manager;
    }

    /**
     * Text inputs are read again from the views at submit time, while labels and images come from
     * fields kept current by the pickers and upload replies; the reply arrives under id 10075.
     */
    private void submitShop() {
        shopNameText = shopName.getText().toString().trim();
        phoneText = shopPhone.getText().toString().trim();
        mixExpenditure = consumptionOne.getText().toString().trim();
        maxExpenditure = consumptionTwo.getText().toString().trim();

        startTime = startTimes.getText().toString().trim();
        endTime = endTimes.getText().toString().trim();

        // For example, type 1 or the missing-extra default -1 sends labelId as defined_label; only
        // 0 uses third_label.
        if (labelType == 0) {
            params.put("third_label", labelId);
        } else {
            params.put("defined_label", labelId);
        }
        // Empty slots are skipped, so with slot one "a", slot two empty and slot three "c",
        // shop_environment becomes "a,c".
        List<String> environmentList = new ArrayList<>();
        for (String pic : new String[]{environmentPicOne, environmentPicTwo, environmentPicThree}) {
            if (!StringUtils.isEmpty(pic)) {
                environmentList.add(pic);
            }
        }
        environmentText = TextUtils.join(",", environmentList);
        params.put("name", shopNameText);
        params.put("tel", phoneText);
        params.put("mix_expenditure", mixExpenditure);
        params.put("max_expenditure", maxExpenditure);
        params.put("first_label", firstLabelId);
        params.put("second_label", secondLabelId);
        params.put("logo_pic", logoPicUrl);
        params.put("shop_front", frontPicUrl);
        params.put("shop_environment", environmentText);
        params.put("scbtime", startTime);
        params.put("ocbtime", endTime);

        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/circumShop/circumShopEdit", params, 10075, true, true);
    }

    /**
     * Copies the loaded record into both the fields and the views, so a submit without edits sends
     * the loaded values back.
     */
    private void fillShopInfo() {
        shopNameText = shopInfo.getName();
        addressText = shopInfo.getAddress();
        phoneText = shopInfo.getTel();
        mixExpenditure = shopInfo.getMix_expenditure();
        maxExpenditure = shopInfo.getMax_expenditure();
        startTime = shopInfo.getScbtime();
        endTime = shopInfo.getOcbtime();

        firstLabelId = shopInfo.getFirst_label();
        secondLabelId = shopInfo.getSecond_label();
        labelId = shopInfo.getThird_label();

        firstLabelName = shopInfo.getFirst_label_name();
        secondLabelName = shopInfo.getSecond_label_name();
        selectedSecondLabelId = shopInfo.getSecond_label();
        // The record's custom label goes straight into the shared map, because submitShop sets
        // defined_label only when labelType is non-zero.
        params.put("defined_label",shopInfo.getDefined_label());
        thirdLabelName = RetentionDigitUtils.joinListItems(shopInfo.getThird_label_name(), 1);
        definedLabelName = RetentionDigitUtils.joinListItems(shopInfo.getDefined_label_name(), 1);

        shopName.setText(shopNameText);
        shopPhone.setText(phoneText);
        shopArea.setText(shopInfo.getZone_id());
        startTimes.setText(startTime);
        endTimes.setText(endTime);
        // Uses the filled-in text colour and removes the compound drawables, so the address shows
        // as a set value.
        shopAddress.setTextColor(getResources().getColor(R.color.font_colors2));
        shopAddress.setCompoundDrawables(null, null, null, null);
        shopAddress.setText(shopInfo.getAddress());
        consumptionOne.setText(shopInfo.getMix_expenditure());
        consumptionTwo.setText(shopInfo.getMax_expenditure());
        // Start and end are joined with a dash, for example "09:00" and "18:00" give
        // "09:00-18:00".
        shopTime.setText(shopInfo.getScbtime() + "-" + shopInfo.getOcbtime());

        selectedFirstLabel = firstLabelName;
        // The second-level name alone is enough to unlock the tag screen, even when the
        // first-level name is empty.
        businessRange =secondLabelName;
        // The range text is shown only when both label names are present; otherwise the view keeps
        // its layout default.
        if (!StringUtils.isEmpty(selectedFirstLabel) && !StringUtils.isEmpty(secondLabelName)) {
            shopRange.setText(firstLabelName + "-" + secondLabelName);
        }

        shopTags.setText(thirdLabelName + definedLabelName);
        logoPicUrl = shopInfo.getLogo_pic();
        frontPicUrl = shopInfo.getShop_front();

        FrescoUtils.loadImage(shopImgeOne, logoPicUrl);
        FrescoUtils.loadImage(shopImgeTwo, frontPicUrl);
        // Only the first three entries get a slot: with two entries, slots three and four get
        // images and the fifth slot and its field keep what they had.
        environmentPics = shopInfo.getShop_environment();
        if (environmentPics.size() > 0) {
            for (int i = 0; i < environmentPics.size(); i++) {
                if (i == 0) {
                    environmentPicOne = environmentPics.get(0);
                    FrescoUtils.loadImage(shopImgeThree, environmentPicOne);
                } else if (i == 1) {
                    environmentPicTwo = environmentPics.get(1);
                    FrescoUtils.loadImage(shopImgeFour, environmentPicTwo);
                } else if (i == 2) {
                    environmentPicThree = environmentPics.get(2);
                    FrescoUtils.loadImage(shopImgeFive, environmentPicThree);
                }
            }
        }
    }

    private void requestShopInfo() {
        // Passes no params; the reply under 10052 is parsed into ShopManagerBean and handed to
        // fillShopInfo.
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/circumShop/circumShopInfo", null, 10052, true, true);
    }

    private void requestFirstLabels() {
        // The reply under 10055 fills the first-level list.
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/circumShop/getFirstLabel", null, 10055, true, true);

    }

    @Override
    protected void initView() {
        // The map must exist before the two requests, because later calls add to it.
        params = new HashMap<>();
        requestShopInfo();
        requestFirstLabels();
        // Both adapters start with null data and are filled by onSuccess for 10055 and 10056; the
        // null checks keep them from being built twice.
        if (oneTagAdapter == null) {
            oneTagAdapter = new OneTagAdapter(activity, null);
            recyTagOne.setLayoutManager(new FullyLinearLayoutManager(activity));
            recyTagOne.setAdapter(oneTagAdapter);
        }
        if (twoTagAdapter == null) {
            twoTagAdapter = new TwoTagAdapter(activity, null);
            recyTagTwo.setLayoutManager(new FullyLinearLayoutManager(activity));
            recyTagTwo.setAdapter(twoTagAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result uses only the first selected item's compressed path, stores it in the
        // field for that request code and previews it from local storage.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (requestCode == requestCodeLogo) {
                logoPicUrl = selectedMedia.get(0).getCompressPath();
                AppLogMessage.print(logoPicUrl);
                FrescoUtils.loadImage(shopImgeOne, "file://" + logoPicUrl);
            } else if (requestCode == requestCodeFront) {
                frontPicUrl = selectedMedia.get(0).getCompressPath();
                FrescoUtils.loadImage(shopImgeTwo, "file://" + frontPicUrl);
            } else if (requestCode == requestCodeEnvironmentOne) {
                environmentPicOne = selectedMedia.get(0).getCompressPath();
                FrescoUtils.loadImage(shopImgeThree, "file://" + environmentPicOne);
            } else if (requestCode == requestCodeEnvironmentTwo) {
                environmentPicTwo = selectedMedia.get(0).getCompressPath();
                FrescoUtils.loadImage(shopImgeFour, "file://" + environmentPicTwo);
            } else if (requestCode == requestCodeEnvironmentThree) {
                environmentPicThree = selectedMedia.get(0).getCompressPath();
                FrescoUtils.loadImage(shopImgeFive, "file://" + environmentPicThree);
            }
            // The upload starts for every RESULT_OK, using the request code as the request id so
            // onSuccess can swap the local path for the server URL.
            uploadImage(selectedMedia.get(0).getCompressPath(), requestCode);
        } else if (resultCode == 70001) {
            tagName = data.getStringExtra("tag_name");
            tagId = data.getStringExtra("tag_id");
            labelType = data.getIntExtra("type", -1);
            // The chosen tag replaces the tag text shown; submitShop then sends it as labelId.
            labelId = tagId;
            AppLogMessage.printTagged("onActivityResult", tagName + "=====" + tagId);
            shopTags.setText(tagName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Clicking the range row opens the label panel, and clicking the panel itself closes
            // it.
            case R.id.shop_range_layout:
                tagGroupLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.tag_group_layout:
                tagGroupLayout.setVisibility(View.GONE);

                break;

            case R.id.start_times:

                // The handler receives the picked value as "yyyy-MM-dd HH:mm" and keeps only the
                // time, so a value ending "09:30" shows as "09:30".
                timeSelector =
                        new TimeSelector(activity, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                startTimes.setText(DateUtils.getFormatDate(time, "yyyy-MM-dd HH:mm", "HH:mm"));
                            }
                        }, "2015-11-22 00:00", "2015-12-1 23:59", 1);
                // Hours mode limits the picker to choosing a time.
                timeSelector.setMode(TimeSelector.MODE.Hours);
                timeSelector.show();
                break;
            case R.id.end_times:
                timeSelector =
                        new TimeSelector(activity, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                endTimes.setText(DateUtils.getFormatDate(time, "yyyy-MM-dd HH:mm", "HH:mm"));
                            }
                        }, "2015-11-22 00:00", "2015-12-1 23:59", 1);
                timeSelector.setMode(TimeSelector.MODE.Hours);
                timeSelector.show();
                break;

            case R.id.item_tag_layout:
                // Blocks the tag screen until a business range exists, because TagActivity needs
                // selectedSecondLabelId to list tags.
                if (StringUtils.isEmpty(businessRange)) {
                    ToastUtils.showToast(activity, "请选择经营范围");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tag_id", selectedSecondLabelId);
                    // Opened for a result; its answer comes back to onActivityResult under result
                    // code 70001.
                    JumpUtils.startForResult(activity, TagActivity.class, 30060, bundle, false);
                }
                break;
            case R.id.submit_dota:
                submitShop();
                break;
            case R.id.shop_imge_one:
                // Each image slot passes its own code so the picked file and upload reply reach
                // the matching field.
                pickImage(requestCodeLogo);
                break;
            case R.id.shop_imge_two:
                pickImage(requestCodeFront);

                break;
            case R.id.shop_imge_three:
                pickImage(requestCodeEnvironmentOne);
                break;
            case R.id.shop_imge_four:
                pickImage(requestCodeEnvironmentTwo);
                break;
            case R.id.shop_imge_five:
                pickImage(requestCodeEnvironmentThree);
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        AppLogMessage.print(msg);
        ToastUtils.showToast(activity, msg);
    }

    /**
     * Two separate chains run on each reply, one for data loads and one for uploads and the
     * submit; because the ids differ, at most one branch acts. Each reply is turned back into JSON
     * and parsed into the expected bean.
     */
    @Override
    public void onSuccess(Object obj, int uid, int id) {
        KLog.log(JSONUtils.toJson(obj));

        if (10052 == id) {

            shopInfo = JSONUtils.fromJson(JSONUtils.toJson(obj), ShopManagerBean.class);
            fillShopInfo();
        } else if (10055 == id) {
            oneTagList = JSONUtils.fromJsonList(JSONUtils.toJson(obj), OneTagBean.class);
            oneTagAdapter.setNewData(oneTagList);
        } else if (10056 == id) {
            // Second-level labels parse as OneTagBean too, but fill the second list.
            oneTagList = JSONUtils.fromJsonList(JSONUtils.toJson(obj), OneTagBean.class);
            twoTagAdapter.setNewData(oneTagList);
        }
        // An upload reply replaces the local path in the matching field with the server URL, which
        // submitShop then sends.
        if (id == requestCodeLogo) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(obj), UploadeImgeBean.class);
            logoPicUrl = uploadResult.getUrl();

        }else if (id == requestCodeFront) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(obj), UploadeImgeBean.class);
            frontPicUrl = uploadResult.getUrl();

        }else if (id == requestCodeEnvironmentOne) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(obj), UploadeImgeBean.class);
            environmentPicOne = uploadResult.getUrl();

        }else if (id == requestCodeEnvironmentTwo) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(obj), UploadeImgeBean.class);
            environmentPicTwo = uploadResult.getUrl();

        }else if (id == requestCodeEnvironmentThree) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(obj), UploadeImgeBean.class);
            environmentPicThree = uploadResult.getUrl();

        }else if (id == 10075) {
            ToastUtils.showToast(activity, "修改成功");
            finish();
        }
    }

    /**
     * Uses the adapters made in initView, so initView must run first.
     */
    @Override
    protected void initData() {
        oneTagAdapter.setOnItemCallBackListener(new OnItemCallbakInfoListener() {
            @Override
            public void onItemCallback(String value, String valueStrTwo, int position) {
                // A first-level item reports its name as value and its id as valueStrTwo; the id
                // is stored and used to load that label's second level.
                firstLabelId = valueStrTwo;
                selectedFirstLabel = value;
                tagTwoLayout.setVisibility(View.VISIBLE);
                requestSecondLabels(valueStrTwo);
            }

            @Override
            public void onItemCallback(String values, int position) {
            }
        });
        twoTagAdapter.setOnItemCallBackListener(new OnItemCallbakInfoListener() {
            @Override
            public void onItemCallback(String value, String valueStrTwo, int position) {
                // Records the second-level id for submit and for TagActivity; for first "A" and
                // second "B" the range reads "A-B", and the panel closes.
                secondLabelId = valueStrTwo;
                selectedSecondLabelId = valueStrTwo;
                businessRange = selectedFirstLabel + "-" + value;
                tagGroupLayout.setVisibility(View.GONE);
                shopRange.setText(businessRange);
            }

            @Override
            public void onItemCallback(String values, int position) {
            }
        });
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // 2: back
                if (action == 2) {
                    finish();
                }
            }
        });
        // This activity's onClick handles all these views, branching on the view id.
        shopRangeLayout.setOnClickListener(this);
        tagGroupLayout.setOnClickListener(this);
        shopImgeOne.setOnClickListener(this);
        shopImgeTwo.setOnClickListener(this);
        shopImgeThree.setOnClickListener(this);
        shopImgeFour.setOnClickListener(this);
        shopImgeFive.setOnClickListener(this);
        itemTimeLayout.setOnClickListener(this);
        itemTagLayout.setOnClickListener(this);
        startTimes.setOnClickListener(this);
        endTimes.setOnClickListener(this);
        submitDota.setOnClickListener(this);
    }

    /**
     * The second parameter is the request id, not always the logo code; an empty path shows a
     * toast and sends nothing.
     */
    private void uploadImage(String picUrl, int requestCodeLogo) {
        AppLogMessage.print("uploadImge" + picUrl);
        if (picUrl.isEmpty()) {
            ToastUtils.showToast(activity, "图片有误");
            return;
        }
        // The file path is added to the shared map, so any later request that uses params also
        // carries this entry.
        params.put("file", picUrl);
        presenter.setCurrencyParms(true, true, "http://api.shop.example/api/v4/Upload/upload", params, requestCodeLogo, true, true);
    }

    private void requestSecondLabels(String id) {
        // Writes first_label into the shared map; submitShop later overwrites it with
        // firstLabelId.
        params.put("first_label", id);
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/circumShop/getSecondLabel", params, 10056, true, true);

    }

    /**
     * Clears the previous selection so the picker starts empty, then asks for camera permission
     * before opening it.
     */
    private void pickImage(int requestCode) {
        if (selectedMedia != null && selectedMedia.size() > 0) selectedMedia.clear();
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                // A granted permission or one that may still be asked again both open the picker;
                // a denial that cannot be asked again only logs a warning.
                if (permission.granted) {
                    // The request code handed to the picker is the one onActivityResult matches to
                    // choose the image field.
                    OpenCarmerUtils.openPicker(activity, 1, selectedMedia, requestCode);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    OpenCarmerUtils.openPicker(activity, 1, selectedMedia, requestCode);
                } else {
                    AppLogMessage.printWarning("MainActivity", permission.name + " is denied.");
                }
            }
        });
    }
}
