/*
 * Collects a merchant's entry application (shop type, name, community, located address,
 * representative details and photo slots) and posts it through the shared CurrencyPresenter. On
 * start it builds the agreement link and the layout for the default type, then asks for any
 * earlier application (action 10038), which showMerchantInfo copies into the fields and views.
 * Tapping a photo slot opens the picker with that slot's request code; onActivityResult previews
 * the pick and uploads the compressed file with the same code, so onSuccess can store the returned
 * URL in the matching field. Community and address are chosen on other screens after a
 * location-permission request. submitApply checks the fields in a fixed order and posts them as
 * action 10050.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.Address;
import com.gartenix.android.entiy.MerchantInfoBean;
import com.gartenix.android.entiy.UploadeImgeBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.photo.PictureSelectorUtils;
import com.gartenix.android.utils.regular.ValidationUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.location.LocationSourceActivity;
import com.gartenix.android.view.activity.location.SearchAreaActivity;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.loading.ShowLoadingDialog;
import com.gartenix.android.view.wiget.textwatcher.AddSpaceTextWatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation names the presenter type that fills the presenter field; every network call here
 * goes through presenter.setCurrencyParms, and results return to onSuccess or onFailure keyed by
 * the action code passed in.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewMerchantEntryActivity extends BaseActivity implements View.OnClickListener ,ICurrrencyView{
    @BindView(R.id.common_title_layout)
    CommonTitle commonTitleLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shop_type_group)
    RadioGroup shopTypeGroup;
    @BindView(R.id.shope_type_one)
    RadioButton shopeTypeOne;
    @BindView(R.id.shope_type_two)
    RadioButton shopeTypeTwo;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.input_shop_name)
    EditText inputShopName;
    @BindView(R.id.input_shop_area)
    TextView inputShopArea;
    @BindView(R.id.is_business_layout)
    AutoRelativeLayout isBusinessLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.input_shop_address)
    TextView inputShopAddress;
    @BindView(R.id.shop_address_title)
    TextView shopAddressTitle;
    @BindView(R.id.input_deputy_name)
    EditText inputDeputyName;
    @BindView(R.id.merchant_logo_title)
    TextView merchantLogoTitle;
    @BindView(R.id.merchant_shop_imge_one)
    SimpleDraweeView merchantShopImgeOne;
    @BindView(R.id.merchant_shop_imge_two)
    SimpleDraweeView merchantShopImgeTwo;
    @BindView(R.id.merchant_shop_imge_three)
    SimpleDraweeView merchantShopImgeThree;
    @BindView(R.id.merchant_shop_imge_four)
    SimpleDraweeView merchantShopImgeFour;
    @BindView(R.id.merchant_shop_imge_five)
    SimpleDraweeView merchantShopImgeFive;
    @BindView(R.id.merchant_shop_imge_six)
    SimpleDraweeView merchantShopImgeSix;
    @BindView(R.id.merchant_shop_imge_seven)
    SimpleDraweeView merchantShopImgeSeven;
    @BindView(R.id.merchant_shop_imge_eight)
    SimpleDraweeView merchantShopImgeEight;
    @BindView(R.id.merchant_shop_imge_nine)
    SimpleDraweeView merchantShopImgeNine;
    @BindView(R.id.input_idcard_name)
    EditText inputIdcardName;
    @BindView(R.id.input_phone_name)
    EditText inputPhoneName;
    @BindView(R.id.merchant_intro_txt)
    TextView merchantIntroTxt;
    @BindView(R.id.agreement_chek)
    CheckBox agreementChek;
    @BindView(R.id.submit_merchant_dota)
    TextView submitMerchantDota;
    /**
     * Shared by the upload, preview and submit requests; each call passes its own action code so
     * onSuccess can tell the responses apart.
     */
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.input_user_name)
    EditText inputUserName;

    private List<String> stringList;
    /**
     * Overwritten by each upload response before its URL is copied into the matching photo field.
     */
    private UploadeImgeBean uploadResult;//用户保存上传图片成功后的返回地址

    /**
     * One map serves both uploadImage and submitApply, and each clears it before filling it, so an
     * upload started in between would wipe submit values, and the reverse.
     */
    private Map<String, Object> formParams;//网络请求参数集合

    private String zoneName;//当前区域所选择小区的名字

    private String areaName;//查找区域小区时选择的小区名字

    private String zoneId;//小区id

    private String districtId;//区id

    private String cityId;//市id

    private String provinceId;//省份Id

    private String businessName;//商圈名字

    private String shopName;//门店名称

    private String shopAddress;//门店地址

    private String signatoryRepresentative;//签约代表人

    private String representName;//法人代表名字

    private String representNumber;//法人的身份证号

    private String telephone;//法人的联系方式

    /*                     选择照片请求码                                */

    public final int requestShopImageOne = 20000;

    //门店正面照
    public final int requestShopImageTwo = 20001;

    //环境照
    public final int requestShopImageThree = 20002;

    //环境照
    public final int requestShopImageFour = 20003;

    //环境照
    public final int requestShopImageFive = 20004;

    //营业执照
    public final int requestShopImageSix = 20005;

    //手持身份证反面照
    public final int requestShopImageSeven = 20006;

    //法人身份证正面照
    public final int requestShopImageEight = 20007;

    //法人身份证反面照
    public final int requestShopImageNine = 20008;

    /**
     * Holds the picker's latest result; onActivityResult reads only its first entry, since
     * selectImage asks for one picture.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private String capturePath; //拍照结束后，在相应的地方返回照片路径

    private String shopFrontUrl;//门店正面照地址

    private String shopEnvironmentFirst;//第一张环境照

    private String shopEnvironmentSecond;//第二章环境照

    private String shopEnvironmentThird;//第三章环境照

    private String shopEnvironment;//门店环境照

    private String shopLicense;//营业执照

    private String identityHand;//手持身份证照片

    private String identityFront;//身份证正面照

    private String identityBack;//身份证反面照

    private ShowLoadingDialog loadingDialog;

    /**********************高德地图定位******************************/

    private String longitude;//经度

    private String latitude;//纬度

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Counts permission results across requestLocationPermission calls; the target screen opens
     * only when it reaches 8.
     */
    private int locationClickCount;
    /**
     * requestEach emits one Permission per entry here, eight in all, which is why the counter in
     * requestLocationPermission waits for 8.
     */
    static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,

    };


    /*****************************************************************/
    private SpannableStringBuilder agreementText;//入驻协议文字对象

    //当前选择什么类型的商家，默认为便利店，1为便利店，2为周边商家
    private int shopTypeValue = 1;
    /**
     * 手机号输入框格式化
     */
    private AddSpaceTextWatcher phoneSpaceWatcher;
    /**
     * 身份证格式化
     */
    private AddSpaceTextWatcher idCardSpaceWatcher;


    /**
     * Wires the title bar, the shop-type switch, the phone and ID-card watchers, and routes every
     * photo slot, the area field, the address field and the submit button to onClick.
     */
    private void initListeners() {
        commonTitleLayout.setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            @SingleClick
            public void onClicked(View v, int action, String extra) {
                // Only action value 2 from the title bar is handled; it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });


        // Switching type resets the chosen community and business area so a selection made for one
        // type is not submitted with the other; type 2 also shows the two extra environment-photo
        // slots four and five.
        shopTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.shope_type_one:
                        isBusinessLayout.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        merchantLogoTitle.setVisibility(View.GONE);
                        merchantShopImgeOne.setVisibility(View.GONE);
                        merchantShopImgeFour.setVisibility(View.GONE);
                        merchantShopImgeFive.setVisibility(View.GONE);
                        shopTypeValue = 1;
                        // Clearing zoneId makes submitApply reject the form until a community is
                        // picked again.
                        zoneId = "";
                        businessName = "";
                        inputShopArea.setText("");
                        inputShopArea.setHint("请选择门店所在小区");
                        commonTitleLayout.getCenterTextView().setText("便利店入驻");
                        break;

                    case R.id.shope_type_two:
                        isBusinessLayout.setVisibility(View.VISIBLE);
                        line.setVisibility(View.GONE);
                        merchantLogoTitle.setVisibility(View.GONE);
                        merchantShopImgeOne.setVisibility(View.GONE);
                        merchantShopImgeFour.setVisibility(View.VISIBLE);
                        merchantShopImgeFive.setVisibility(View.VISIBLE);
                        shopTypeValue = 2;
                        zoneId = "";
                        businessName = "";
                        inputShopArea.setText("");
                        inputShopArea.setHint("请选择门店所在小区");
                        commonTitleLayout.getCenterTextView().setText("周边商家入驻");
                        break;
                }
            }
        });

        //手机号输入框监听监听
        inputPhoneName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit; it reads the text with the display spaces removed by
            // phoneSpaceWatcher.
            @Override
            public void afterTextChanged(Editable editable) {

                // An invalid number leaves telephone at its last value; a valid one of other than
                // 11 digits sets it to empty, so submitApply then asks for the phone number.
                if (ValidationUtils.isMobileNumber(phoneSpaceWatcher.getTextNotSpace())) {
                    telephone = phoneSpaceWatcher.getTextNotSpace();
                    if (telephone.length() == 11) {
                        telephone = phoneSpaceWatcher.getTextNotSpace();

                    } else {
                        telephone = "";
                    }
                } else {
                    AppLogMessage.debug("手机号不合法");
                }
            }

        });

        //身份证输入框监听监
        inputIdcardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The ID number is stored only when the space-free text passes isIdCardNumber, but
            // submitApply later rereads the raw field text and uses that instead.
            @Override
            public void afterTextChanged(Editable editable) {

                if (ValidationUtils.isIdCardNumber(idCardSpaceWatcher.getTextNotSpace())) {
                    representNumber = idCardSpaceWatcher.getTextNotSpace();
                }

            }
        });

        merchantShopImgeOne.setOnClickListener(this);
        merchantShopImgeTwo.setOnClickListener(this);
        merchantShopImgeThree.setOnClickListener(this);
        merchantShopImgeFour.setOnClickListener(this);
        merchantShopImgeFive.setOnClickListener(this);
        merchantShopImgeSix.setOnClickListener(this);
        merchantShopImgeSeven.setOnClickListener(this);
        merchantShopImgeEight.setOnClickListener(this);
        merchantShopImgeNine.setOnClickListener(this);
        inputShopArea.setOnClickListener(this);
        submitMerchantDota.setOnClickListener(this);
        inputShopAddress.setOnClickListener(this);


    }

    /***
     * 商家入驻/重新入驻信息预览
     */
    private MerchantInfoBean merchantInfo;
    private String[] environmentPaths;

    /**
     * Fills the form from a previous application in merchantInfo, choosing the layout from
     * getIs_convenience(): 1 means convenience store, any other value means nearby merchant.
     */
    private void showMerchantInfo() {
        if (merchantInfo.getIs_convenience() == 1) {
            // check() can fire the type listener, which clears zoneId and businessName; the
            // assignments below run afterward and restore them from merchantInfo.
            shopTypeGroup.check(R.id.shope_type_one);
            line.setVisibility(View.VISIBLE);
            isBusinessLayout.setVisibility(View.VISIBLE);
            merchantLogoTitle.setVisibility(View.GONE);
            merchantShopImgeOne.setVisibility(View.GONE);
            merchantShopImgeFour.setVisibility(View.GONE);
            merchantShopImgeFive.setVisibility(View.GONE);
            shopTypeValue = 1;
        } else {
            // Unlike the type listener, this branch hides isBusinessLayout for a type-2
            // application.
            shopTypeGroup.check(R.id.shope_type_two);
            line.setVisibility(View.GONE);
            isBusinessLayout.setVisibility(View.GONE);
            merchantLogoTitle.setVisibility(View.GONE);
            merchantShopImgeOne.setVisibility(View.GONE);
            merchantShopImgeFour.setVisibility(View.VISIBLE);
            merchantShopImgeFive.setVisibility(View.VISIBLE);
            shopTypeValue = 2;
        }

        /********************赋值************************/
        shopName = merchantInfo.getName();
        // Every value that submitApply later sends is preloaded here, so an unchanged resubmission
        // still passes its checks.
        zoneName = merchantInfo.getZone_name();
        shopAddress = merchantInfo.getLocation_information();
        representName = merchantInfo.getRepresent_name();
        representNumber = merchantInfo.getRepresent_number();
        telephone = merchantInfo.getTel();
        businessName = merchantInfo.getBusiness_name();
        longitude = merchantInfo.getLongitude();
        latitude = merchantInfo.getLatitude();
        // Appending an empty string turns each id into text, for example 12 becomes "12", matching
        // the strings the area picker returns.
        zoneId = merchantInfo.getZone_id() + "";
        districtId = merchantInfo.getDistrict_id() + "";
        cityId = merchantInfo.getCity_id() + "";
        provinceId = merchantInfo.getProvince_id() + "";
        shopFrontUrl = merchantInfo.getShop_front();
        // The stored environment photos are one comma-joined string, the same form submitApply
        // builds; "a,b,c" splits into three parts, and only type 2 reads parts two and three.
        environmentPaths = merchantInfo.getShop_environment().split(",");
        shopEnvironmentFirst = environmentPaths[0];
        if (shopTypeValue != 1) {
            shopEnvironmentSecond = environmentPaths[1];
            shopEnvironmentThird = environmentPaths[2];
        }
        shopLicense = merchantInfo.getShop_license();
        identityHand = merchantInfo.getIdentity_hand();
        identityFront = merchantInfo.getIdentity_front();
        identityBack = merchantInfo.getIdentity_back();

        inputShopName.setText(shopName);
        inputShopArea.setText(zoneName);
        inputUserName.setText(representName);
        // The darker colour and removed icon mark the address as already filled, the same look
        // onActivityResult gives a newly picked address.
        inputShopAddress.setTextColor(getResources().getColor(R.color.font_colors2));
        inputShopAddress.setCompoundDrawables(null, null, null, null);
        inputShopAddress.setText(shopAddress);
        // Only a convenience store shows a signatory; only a nearby merchant has photos in slots
        // four and five to load.
        if (merchantInfo.getIs_convenience() == 1) {
            inputDeputyName.setText(merchantInfo.getSignatory_representative());
        } else {
            FrescoUtils.loadImage(merchantShopImgeFour, shopEnvironmentSecond);
            FrescoUtils.loadImage(merchantShopImgeFive, shopEnvironmentThird);
        }
        inputPhoneName.setText(merchantInfo.getTel());
        FrescoUtils.loadImage(merchantShopImgeTwo, shopFrontUrl);
        FrescoUtils.loadImage(merchantShopImgeThree, shopEnvironmentFirst);
        FrescoUtils.loadImage(merchantShopImgeSix, shopLicense);
        FrescoUtils.loadImage(merchantShopImgeSeven, identityHand);
        FrescoUtils.loadImage(merchantShopImgeEight, identityFront);
        FrescoUtils.loadImage(merchantShopImgeNine, identityBack);
        inputIdcardName.setText(merchantInfo.getRepresent_number());
    }

    /**
     * 点击提交资料事件判断输入是否完成
     */
    public void submitApply() {

        // Clearing first drops any leftover "file" entry from an earlier upload.
        formParams.clear();
        //获取店铺名字
        shopName = inputShopName.getText().toString().trim();
        //获取门店地址
        shopAddress = inputShopAddress.getText().toString().trim();
        //获取门店法人代表名字
        representName = inputUserName.getText().toString().trim();
        //获取门店授权委托人名字
        signatoryRepresentative = inputDeputyName.getText().toString().trim();
        // Read from the view, but the check below relies on zoneId, which only the area picker or
        // a preload sets.
        zoneName = inputShopArea.getText().toString().trim();

        // Each check stops at its first failure with one toast, so the user fixes one field at a
        // time in this order.
        if (shopName.isEmpty()) {
            ToastUtils.show(activity, "请输入店铺名称");
            return;
        } else if (StringUtils.isEmpty(zoneId)) {
            ToastUtils.show(activity, "小区还未选择");
            return;
        } else if (shopAddress.isEmpty() || shopAddress.equals("点击获取定位")) {
            ToastUtils.show(activity, "请重新定位门店地址");
            return;
        }

        //判断包含的类型，1便利店2周边商家
        if (shopTypeValue != 1) {
            // Type 2 needs both extra environment photos before the checks shared by both types
            // run.
            if (StringUtils.isEmpty(shopEnvironmentSecond)) {
                ToastUtils.show(activity, "门店环境照片还未上传");
                return;
            }
            if (StringUtils.isEmpty(shopEnvironmentThird)) {
                ToastUtils.show(activity, "门店环境照片还未上传");
                return;
            }
        }
        // A photo field holds a local path as soon as a picture is picked and the server URL once
        // its upload succeeds, so these checks pass from the moment of picking.
        if (StringUtils.isEmpty(shopFrontUrl)) {
            ToastUtils.show(activity, "门店正面照片还未上传");
            return;
        } else if (StringUtils.isEmpty(shopEnvironmentFirst)) {
            ToastUtils.show(activity, "门店环境照片还未上传");
            return;
        } else if (StringUtils.isEmpty(shopLicense)) {
            ToastUtils.show(activity, "营业执照还未上传");
            return;
        } else if (StringUtils.isEmpty(representName)) {
            ToastUtils.show(activity, "申请人姓名还未填写");
            return;
        }
        // The ID number is taken from the field text as typed, replacing any value the watcher
        // set.
        representNumber = inputIdcardName.getText().toString().trim();
        if (StringUtils.isEmpty(representNumber)) {
            ToastUtils.show(activity, "申请人身份证号为空或不正确");
            return;
        } else if (StringUtils.isEmpty(telephone)) {
            ToastUtils.show(activity, "申请人手机号还未填写");
            return;
        } else if (StringUtils.isEmpty(identityHand)) {
            ToastUtils.show(activity, "手持身份证反照还未上传");
            return;
        } else if (StringUtils.isEmpty(identityFront)) {
            ToastUtils.show(activity, "身份证正面照还未上传");
            return;
        } else if (StringUtils.isEmpty(identityBack)) {
            ToastUtils.show(activity, "身份证反面照还未上传");
            return;
        } else if (StringUtils.isEmpty(shopAddress)) {
            ToastUtils.show(activity, "请定位下门店地址");
            return;
        }

        // The agreement box is checked last, after all field checks have passed.
        if (!agreementChek.isChecked()) {
            ToastUtils.show(activity, "请勾选星河网门店入驻说明");
            return;
        } else {
            if (shopTypeValue == 1) {
                shopEnvironment = shopEnvironmentFirst;
            } else {
                // Joins the three environment URLs with commas, for example "u1,u2,u3", the format
                // showMerchantInfo splits when preloading.
                shopEnvironment = shopEnvironmentFirst + "," + shopEnvironmentSecond + "," + shopEnvironmentThird;
            }
        }

        // The shop address is sent twice, as "address" and as "location_information".
        formParams.put("represent_name", representName);
        formParams.put("signatory_representative", signatoryRepresentative);
        formParams.put("name", shopName);
        formParams.put("address", shopAddress);
        formParams.put("tel", telephone);
        formParams.put("shop_front", shopFrontUrl);
        formParams.put("shop_environment", shopEnvironment);
        formParams.put("shop_license", shopLicense);
        formParams.put("identity_front", identityFront);
        formParams.put("identity_back", identityBack);
        formParams.put("identity_hand", identityHand);
        formParams.put("represent_number", representNumber);
        formParams.put("longitude", longitude);
        formParams.put("latitude", latitude);
        formParams.put("zone_id", zoneId);//所属小区Id
        formParams.put("location_information", shopAddress);
        formParams.put("province_id", provinceId);
        formParams.put("city_id", cityId);//所属城市Id
        formParams.put("district_id", districtId);
        formParams.put("is_convenience", shopTypeValue);
        formParams.put("business_name", businessName);//所属商圈名称

        // Action 10050 marks this as the application; its success in onSuccess opens the progress
        // screen.
        presenter.setCurrencyParms(true, false, "https://mini.shop.example/api/v4/StoreJoin/circumApply",
                formParams, 10050, true, true);
    }

    /**
     * Result codes pick the branch: RESULT_OK comes from the photo picker, 30018 from the area
     * search screen, and 30006 from the location screen, which were started with request codes
     * 30018 and 30006.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            selectedMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // Slot one previews capturePath instead of the picked media, and its upload response
            // is not stored in any photo field.
            if (requestCode == requestShopImageOne) {
                AppLogMessage.debug(capturePath);
                FrescoUtils.loadImage(merchantShopImgeOne, ("file://" + capturePath));
            } else if (requestCode == requestShopImageTwo) {
                // The local path is stored at once for the preview; onSuccess swaps it for the
                // server URL when the upload with this same request code returns.
                shopFrontUrl = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeTwo, ("file://" + shopFrontUrl));

            } else if (requestCode == requestShopImageThree) {
                shopEnvironmentFirst = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeThree, ("file://" + shopEnvironmentFirst));

            } else if (requestCode == requestShopImageFour) {
                shopEnvironmentSecond = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeFour, ("file://" + shopEnvironmentSecond));
            } else if (requestCode == requestShopImageFive) {
                shopEnvironmentThird = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeFive, ("file://" + shopEnvironmentThird));
            } else if (requestCode == requestShopImageSix) {
                shopLicense = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeSix, ("file://" + shopLicense));
            } else if (requestCode == requestShopImageSeven) {
                identityHand = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeSeven, ("file://" + identityHand));
            } else if (requestCode == requestShopImageEight) {
                identityFront = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeEight, ("file://" + identityFront));
            } else if (requestCode == requestShopImageNine) {
                identityBack = selectedMedia.get(0).getPath();
                FrescoUtils.loadImage(merchantShopImgeNine, ("file://" + identityBack));
            }
            // The compressed file is uploaded, not the original path shown in the preview, with
            // the request code reused as the action code so onSuccess can find the slot.
            uploadImage(selectedMedia.get(0).getCompressPath(), requestCode);
        } else if (resultCode == 30018) {

            // Reads the community, its region ids and its business area from the search screen's
            // result; any missing extra becomes null.
            areaName = data.getStringExtra("area_name");
            inputShopArea.setText(areaName);
            zoneId = data.getStringExtra("zone_id");
            districtId = data.getStringExtra("district_id");
            cityId = data.getStringExtra("city_id");
            provinceId = data.getStringExtra("province_id");
            businessName = data.getStringExtra("trading_area");
            AppLogMessage.debug("trading_Area", businessName);

        } else if (resultCode == 30006 && data != null) {

            // The cast expects an Address stored as a Serializable extra under "address".
            Address address = (Address) data.getSerializableExtra("address");
            shopAddress = address.getAddress();
            // a typed address has no district code or position: the form keeps those it had
            if (!StringUtils.isEmpty(address.getAdCode())) {
                districtId = address.getAdCode();
                longitude = String.valueOf(address.getLon());
                latitude = String.valueOf(address.getLat());
            }
            // Darkens the text and removes the icon so the field no longer looks like a prompt.
            inputShopAddress.setTextColor(getResources().getColor(R.color.font_colors2));
            inputShopAddress.setCompoundDrawables(null, null, null, null);
            inputShopAddress.setText(shopAddress);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_merchant_entry;
    }

    /**
     * Routes taps: submit validates and posts, the two location fields request permissions first
     * (0 for the address, 1 for the community), and each photo slot opens the picker with its own
     * request code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_merchant_dota:
                submitApply();
                break;

            case R.id.input_shop_address:
                requestLocationPermission(0);
                break;
            case R.id.input_shop_area:
                requestLocationPermission(1);
                break;

            case R.id.merchant_shop_imge_one:
                selectImage(requestShopImageOne);
                break;

            case R.id.merchant_shop_imge_two:
                selectImage(requestShopImageTwo);
                break;

            case R.id.merchant_shop_imge_three:
                selectImage(requestShopImageThree);
                break;

            case R.id.merchant_shop_imge_four:
                selectImage(requestShopImageFour);
                break;

            case R.id.merchant_shop_imge_five:
                selectImage(requestShopImageFive);
                break;

            case R.id.merchant_shop_imge_six:
                selectImage(requestShopImageSix);
                break;

            case R.id.merchant_shop_imge_seven:
                selectImage(requestShopImageSeven);
                break;

            case R.id.merchant_shop_imge_eight:
                selectImage(requestShopImageEight);
                break;

            case R.id.merchant_shop_imge_nine:
                selectImage(requestShopImageNine);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any failed request, whether upload, preview or submit, only shows the server message; no
     * field is changed.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.show(activity, msg);
    }

    /**
     * Each response is turned back into JSON and parsed into the expected bean. Actions 20000 to
     * 20008 are uploads matched to their slot, 10038 is the earlier application and 10050 the
     * accepted submission.
     */
    @Override
    public void onSuccess(Object object, int code, int action) {
        KLog.debug(JSONUtils.toJson(object));

        // Slot one's response is parsed but no photo field takes its URL.
        if (action == requestShopImageOne) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);

        } else if (action == requestShopImageTwo) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            // The server URL replaces the local path stored at pick time, so the URL is what
            // submitApply sends.
            shopFrontUrl = uploadResult.getUrl();
        } else if (action == requestShopImageThree) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            shopEnvironmentFirst = uploadResult.getUrl();
        } else if (action == requestShopImageFour) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            shopEnvironmentSecond = uploadResult.getUrl();
        } else if (action == requestShopImageFive) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            shopEnvironmentThird = uploadResult.getUrl();
        } else if (action == requestShopImageSix) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            shopLicense = uploadResult.getUrl();
        } else if (action == requestShopImageSeven) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            identityHand = uploadResult.getUrl();
        } else if (action == requestShopImageEight) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            identityFront = uploadResult.getUrl();
        } else if (action == requestShopImageNine) {
            uploadResult = JSONUtils.fromJson(JSONUtils.toJson(object), UploadeImgeBean.class);
            identityBack = uploadResult.getUrl();
        } else if (10038 == action) {//商家入驻信息
            // The preload response fills the form only after it arrives; the form stays empty or
            // at its defaults until then.
            merchantInfo = JSONUtils.fromJson(JSONUtils.toJson(object), MerchantInfoBean.class);
            showMerchantInfo();
        } else if (10050 == action) {//商家申请
            ToastUtils.show(activity, "入驻信息已成功提交审核");
            // Passing true is assumed to close this screen, as the progress screen replaces the
            // form.
            JumpUtils.startActivity(activity, NewMerchantEntryProgressActivity.class, (Bundle) null, true);
        }
    }

    /**
     * Listeners are attached here, separate from initView, which sets the default type and starts
     * the preload request.
     */
    @Override
    protected void initData() {
        initListeners();
    }

    /**
     * Builds the agreement text, sets the default type and its layout, attaches the
     * space-formatting watchers and starts the preload request.
     */
    @Override
    protected void initView() {
        agreementText = new SpannableStringBuilder();
        agreementText.append("我已同意《星河网门店入驻说明》");
        // The text "我已同意《星河网门店入驻说明》" has 15 characters, so the range 4 to 15 covers the bracketed
        // title from 《 through 》 and only that part opens the agreement page.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(activity, "入住协议", "http://www.docs.example/register_treaty.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the link colour without an underline; the ForegroundColorSpan added below
                // sets the colour actually shown.
                ds.setColor(ds.linkColor); //设置文字颜色
                ds.setUnderlineText(false);
            }
        }, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        merchantIntroTxt.setText(agreementText);
        // Adds the red colour over the same 4 to 15 range, and the text is set again so the view
        // shows it.
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4129")), 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        merchantIntroTxt.setMovementMethod(LinkMovementMethod.getInstance());
        merchantIntroTxt.setText(agreementText);
        commonTitleLayout.getCenterTextView().getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        commonTitleLayout.getCenterTextView().getPaint().setAntiAlias(true);
        // Created here, before any click or network result can use them.
        formParams = new HashMap<>();
        stringList = new ArrayList<>();
        //默认便利店
        shopTypeGroup.check(R.id.shope_type_one);
        // After check() above, shopeTypeOne is checked, so this sets type 1 and hides slots one,
        // four and five.
        if (shopeTypeOne.isChecked()) {
            line.setVisibility(View.VISIBLE);
            isBusinessLayout.setVisibility(View.VISIBLE);
            merchantLogoTitle.setVisibility(View.GONE);
            merchantShopImgeOne.setVisibility(View.GONE);
            merchantShopImgeFour.setVisibility(View.GONE);
            merchantShopImgeFive.setVisibility(View.GONE);
            shopTypeValue = 1;
        }
        if (shopeTypeTwo.isChecked()) {
            line.setVisibility(View.GONE);
            isBusinessLayout.setVisibility(View.VISIBLE);
            merchantLogoTitle.setVisibility(View.GONE);
            merchantShopImgeOne.setVisibility(View.GONE);
            merchantShopImgeFour.setVisibility(View.VISIBLE);
            merchantShopImgeFive.setVisibility(View.VISIBLE);
            shopTypeValue = 2;
        }
        // Both watchers keep the typed text with spaces for display; the listeners in
        // initListeners read the text back through getTextNotSpace.
        phoneSpaceWatcher = new AddSpaceTextWatcher(inputPhoneName, 3 * 4 * 4);
        phoneSpaceWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        idCardSpaceWatcher = new AddSpaceTextWatcher(inputIdcardName, 3 * 4 * 4);
        idCardSpaceWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);

        // Runs at the end of initView, so a preload that returns overwrites the defaults set
        // above.
        requestApplyData();
    }

    /***
     * 申请数据预览
     */
    public void requestApplyData() {
        // No parameters are sent; action 10038 routes the result to showMerchantInfo.
        presenter.setCurrencyParms(true, false, "https://mini.shop.example/api/v4/StoreJoin/getApplyData",
                null, 10038, true, true);
    }


    /*****************************权限*****************************/
    private void requestLocationPermission(final int type) {
        // Type 0 leads to the address screen (30006), any other value to the community search
        // (30018).
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(locationPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {

                        // Granted and re-askable results are handled alike; only a permanent
                        // denial skips the count and is only logged.
                        if (permission.granted) {
                            // 用户已经同意该权限

                            if (type == 0) {
                                // Each granted or re-askable permission adds one; with all eight
                                // answered that way, the eighth result opens the screen and resets
                                // the count to 0.
                                locationClickCount++;
                                if (locationClickCount == 8) {
                                    locationClickCount = 0;
                                    Bundle bundle = new Bundle();
                                    // The location screen receives an empty city name.
                                    bundle.putString("city_name", "");
                                    JumpUtils.startActivityForResult(activity, LocationSourceActivity.class,
                                            30006, bundle, false);
                                }
                            } else {
                                locationClickCount++;
                                if (locationClickCount == 8) {
                                    locationClickCount = 0;

                                    JumpUtils.startActivityForResult(activity, SearchAreaActivity.class,
                                            30018, null, false);
                                }
                            }


                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                            if (type == 0) {
                                locationClickCount++;
                                if (locationClickCount == 8) {
                                    locationClickCount = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("city_name", "");
                                    JumpUtils.startActivityForResult(activity, LocationSourceActivity.class,
                                            30006, bundle, false);
                                }
                            } else {
                                locationClickCount++;
                                if (locationClickCount == 8) {
                                    locationClickCount = 0;

                                    JumpUtils.startActivityForResult(activity, SearchAreaActivity.class,
                                            30018, null, false);
                                }
                            }
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』

                            AppLogMessage.warn("MainActivity", permission.name + " is denied.");
                        }
                    }
                });
    }

    /**
     * 选择照片事件
     *
     * @param requestCode
     */
    private void selectImage(int requestCode) {
        // Clears the previous pick so a cancelled picker does not leave stale media behind.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            selectedMedia.clear();
        }
        // Asks for one picture; the result comes back to onActivityResult under this request code.
        PictureSelectorUtils.selectPictures(this, requestCode, 1, null);

    }

    /***
     * 上传图片
     * @param path
     * @param requestCode
     */
    private void uploadImage(String path, int requestCode) {
        // path is the picker's compressed path; a null value would fail here on isEmpty.
        AppLogMessage.debug("uploadImge" + path);
        // An empty path stops the upload with a toast, while the preview and local path set in
        // onActivityResult stay in place.
        if (path.isEmpty()) {
            ToastUtils.show(activity, "图片有误");
            return;
        }
        // Sends only the file; the shared map is cleared so no form fields go with it.
        formParams.clear();
        formParams.put("file", path);
        // The request code doubles as the action code, which is how onSuccess links the returned
        // URL to its slot.
        presenter.setCurrencyParms(true, true, "https://mini.shop.example/api/v4/Upload/upload",
                formParams, requestCode, true, true);
    }


}
