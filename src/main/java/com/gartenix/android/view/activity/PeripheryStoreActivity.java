/*
 * Runs the shop home screen. It loads the shop profile through a shared presenter, shows it in the
 * header views, and offers a two-column grid of six actions that open other screens or start a
 * coupon scan. Requests go out through presenter.setCurrencyParms with a request code. Replies
 * come back either in onSuccess, which branches on that code, or in onFailure, which gets no code
 * and relies on the requestType field set just before each request. A scan runs from the grid
 * through the permission request to CaptureActivity, back through onActivityResult into useCoupon,
 * and ends in onSuccess or in a retry dialog. initView must run before initData, because it
 * creates the adapter and the parameter map that later methods use.
 */
package com.gartenix.android.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.anno.SingleClick;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.basedialog.ConfirmDialog;
import com.gartenix.android.basedialog.OnCliciDialogBtnListenner;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.PeripheryStoreBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.browse.BrowseActivity;
import com.gartenix.android.view.activity.comment.CommentListActivity;
import com.gartenix.android.view.activity.manager.coupon.news.NewCouponManagerActivity;
import com.gartenix.android.view.activity.manager.goods.PeripheryGoodsManagerActivity;
import com.gartenix.android.view.activity.manager.shop.news.ShopManagerActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryActivity;
import com.gartenix.android.view.activity.set.news.PeripherySetActivity;
import com.gartenix.android.view.activity.writeoff.RecordActivity;
import com.gartenix.android.view.activity.writeoff.WriteOffActivity;
import com.gartenix.android.view.adapter.perioherystore.PeripheryStoreAdapter;
import com.gartenix.android.view.wiget.itemdecoration.DividerGridItemDecoration;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;
import com.luck.picture.lib.tools.ToastManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.skateboard.zxinglib.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter's replies arrive through the ICurrrencyView methods onSuccess and onFailure, and
 * view taps arrive through onClick.
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class PeripheryStoreActivity extends BaseActivity implements View.OnClickListener, ICurrrencyView {

    @PresenterVariable CurrencyPresenter presenter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.periphery_imge)
    SimpleDraweeView peripheryImge;
    @BindView(R.id.comment_shop_score)
    ScaleRatingBar commentShopScore;
    @BindView(R.id.periphery_banner)
    Banner peripheryBanner;
    @BindView(R.id.periphery_grid_recy)
    RecyclerView peripheryGridRecy;
    @BindView(R.id.periphery_set)
    ImageView peripherySet;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.item_info_layout)
    AutoRelativeLayout itemInfoLayout;
    @BindView(R.id.item_tag_txt)
    TextView itemTagTxt;

    /**
     * Labels for the action grid. Their order must match the position branches in setListeners.
     */
    private List<String> menuItems = new ArrayList<>();
    private PeripheryStoreAdapter adapter;
    private FullyGridLayoutManager layoutManager;

    /**
     * Null until onSuccess parses the first shop-info reply.
     */
    private PeripheryStoreBean storeBean;
    /**
     * Padded arrow text shown in itemTagTxt, chosen by showStoreInfo from is_up.
     */
    private String trendArrow;

    /**
     * Adds the six labels at indices 0 through 5 in a fixed order, then hands the list to the
     * adapter. It dereferences adapter, so it must run after initView has created it.
     */
    private void initMenu() {
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                menuItems.add("优惠券发布");
            } else if (i == 1) {
                menuItems.add("优惠券核销");
            } else if (i == 2) {
                menuItems.add("商品管理");
            } else if (i == 3) {
                menuItems.add("店铺管理");
            } else if (i == 4) {
                menuItems.add("访客记录");
            } else if (i == 5) {
                menuItems.add("评论管理");
            }
        }
        adapter.setNewData(menuItems);
    }

    /**
     * Wires the taps and pull-to-refresh. Because it uses adapter, it depends on initView having
     * run.
     */
    private void setListeners() {
        peripherySet.setOnClickListener(this);
        itemInfoLayout.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Positions match the labels from initMenu: 0 opens the coupon manager, 1 asks for
                // permissions and then opens the scanner, and 2 to 5 open the goods, shop, browse
                // and comment screens.
                if (position == 0) {
                    JumpUtils.jump(activity, NewCouponManagerActivity.class, null, false);
                } else if (position == 1) {
                    requestCameraPermission();

                } else if (position == 2) {
                    AppLogMessage.print("PeripheryStoreActivity");
                    JumpUtils.jump(activity, PeripheryGoodsManagerActivity.class, null, false);
                } else if (position == 3) {

                    JumpUtils.jump(activity, ShopManagerActivity.class, null, false);
                } else if (position == 4) {

                    JumpUtils.jump(activity, BrowseActivity.class, null, false);
                } else if (position == 5) {

                    JumpUtils.jump(activity, CommentListActivity.class, null, false);
                }
            }
        });
        // Pull to refresh simply repeats the shop info request; onSuccess or onFailure ends the refresh.
        smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> requestShopInfo());
    }


    /**
     * Must be called only after onSuccess has parsed storeBean. An is_up of 1 gives an up arrow, 2
     * a dash and 3 a down arrow, each padded with two spaces. Any other value leaves trendArrow as
     * it was. The score goes both to the rating bar and to the text, so a score of 4.5 shows as
     * "4.5" followed by the unit suffix.
     */
    private void showStoreInfo() {
        if (storeBean.getIs_up() == 1) {
            trendArrow = "  \u2191  ";
        } else if (storeBean.getIs_up() == 2) {
            trendArrow = "  -  ";
        } else if (storeBean.getIs_up() == 3) {
            trendArrow = "  \u2193  ";
        }
        shopName.setText(storeBean.getName());
        commentShopScore.setRating(storeBean.getScore());
        shopScore.setText(storeBean.getScore() + "分");
        itemTagTxt.setText(trendArrow);
        shopAddress.setText(storeBean.getAddress());
        FrescoUtils.loadImage(peripheryImge, storeBean.getShop_front());
    }

    // 1 while a coupon is being redeemed, 2 while shop info is loading
    private int requestType;

    /**
     * Marks the pending request as a shop-info load so that onFailure shows a toast. Request code
     * 10059 is what tells onSuccess to parse the reply into storeBean.
     */
    private void requestShopInfo() {
        requestType = 2;
        presenter.setCurrencyParms(true, false, "https://api.store.example/api/v4/circumShop/getShopInfo",
                null, 10059, true, true);
    }

    /**
     * Requests the camera and both storage permissions together. RxPermissions emits true only if
     * every one is granted, and only then is the scanner opened with request code 10000. A denial
     * is logged and nothing else happens.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        JumpUtils.jumpForResult(activity, CaptureActivity.class, 10000, null, false);
                    } else {
                        AppLogMessage.printTagged("MainActivity", "请在手机设置的权限管理中勾选应用所需要的动态权限，不然某些功能不能使用 is denied.");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        AppLogMessage.print("onActivityResult" + resultCode);
        // A successful scan passes the returned intent's string extra to useCoupon as the coupon
        // code. The other two branches route result codes 30020 and 30021 to the write-off and
        // record screens. All three branches test only resultCode, so a result from any screen
        // started for a result follows them.
        if (resultCode == RESULT_OK) {
            useCoupon(data.getStringExtra(CaptureActivity.d));
        }else if(resultCode == 30020){

            JumpUtils.jump(activity, WriteOffActivity.class,null,false);
        }else if(resultCode == 30021){
            JumpUtils.jump(activity, RecordActivity.class,null,false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_info_layout:
                JumpUtils.jump(activity, ShopManagerActivity.class, null, false);
                break;

            case R.id.periphery_set:
                Bundle bundle = new Bundle();
                // storeBean is null until the first shop info response arrives, so a tap here
                // before that is treated as having no phone set.
                if (storeBean == null || StringUtils.isEmpty(storeBean.getPhone())) {
                    ToastUtils.show(activity, "客服电话没有设置");
                    return;
                }
                // The same phone number is passed under both the tel and phone keys.
                bundle.putString("tel", storeBean.getPhone());
                bundle.putString("phone", storeBean.getPhone());
                JumpUtils.jump(activity, PeripherySetActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void initData() {
        setListeners();
    }

    @Override
    protected void initView() {
        // Created here and reused by every useCoupon call, which clears it before filling it.
        couponParams= new HashMap<>();
        // The null check limits the header, footer, adapter and grid setup to one run, even if
        // initView is called again.
        if (adapter == null) {
            smartRefreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(activity));
            smartRefreshLayout.setRefreshFooter((RefreshFooter) new FalsifyFooter(activity));
            adapter = new PeripheryStoreAdapter(activity, null);
            // Two columns, so the six menu entries form three rows.
            layoutManager = new FullyGridLayoutManager(activity, 2);
            peripheryGridRecy.setLayoutFrozen(true);
            peripheryGridRecy.setLayoutManager(layoutManager);
            peripheryGridRecy.setAdapter(adapter);
            peripheryGridRecy.addItemDecoration(new DividerGridItemDecoration(this));

        }
        // initMenu needs the adapter created above. requestShopInfo starts the first load without
        // a pull gesture.
        initMenu();
        requestShopInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_periphery_store;
    }


    @Override
    public void onSuccess(Object object, int netWordType, int requestCode) {
        // Ends any running pull-to-refresh on every reply, including coupon replies.
        smartRefreshLayout.finishRefresh();
        KLog.print(JSONUtils.toJson(object));
        if (10059 == requestCode) {
            // The untyped result is serialized back to JSON and then parsed as PeripheryStoreBean,
            // which turns the presenter's generic object into the bean's fields.
            storeBean = JSONUtils.fromJson(JSONUtils.toJson(object), PeripheryStoreBean.class);
            showStoreInfo();
        }
        // A successful redemption shows a toast and then opens the record screen.
        if (10069 == requestCode) {
            ToastUtils.show(activity, "核销成功");
            startActivity(new Intent(activity,RecordActivity.class));
        }
    }

    private Map<String,Object> couponParams;

    /**
     * Marks the pending request as a redemption so that a failure brings up the retry dialog.
     * Clearing the shared map first means only coupon_code is sent. The map is created in
     * initView, so this method needs initView to have run.
     */
    private void useCoupon( String code) {
        requestType = 1;
        couponParams.clear();
        couponParams.put("coupon_code",code);
        presenter.setCurrencyParms(true, false, "https://api.store.example/api/v4/CircumCoupon/useCircumCoupon",
                couponParams, 10069, true, true);
    }

    @Override
    public void onFailure(String message) {
        smartRefreshLayout.finishRefresh();
        // onFailure receives no request code, so requestType, which reflects the most recent
        // request issued, decides between the dialog and the toast.
        if (requestType == 1) {
            // Confirm reopens the scanner with request code 10000, so its result returns through
            // onActivityResult and can lead to another redemption. Cancel does nothing further.
            ConfirmDialog dialog = ConfirmDialog.newInstance(message, "取消", "重新扫描");
            dialog.setOnBtnClickListener(new OnCliciDialogBtnListenner() {
                @Override
                public void confirm() {
                    JumpUtils.jumpForResult(activity, CaptureActivity.class, 10000, null, false);
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), null);
        } else {
            ToastManage.s(activity, message);
        }
        // This fixed message also opens the merchant entry screen, in addition to the dialog or
        // toast above, whichever request failed.
        if (message.equals("请先绑定管理店铺")) {

            JumpUtils.jump(activity, NewMerchantEntryActivity.class, null, false);
        }
    }
}
