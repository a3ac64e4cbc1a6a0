/*
 * Shows the home tab of a store: today's and this month's figures, the wallet balance, a banner
 * and a grid of shortcuts. initData wires the grid, the pull-to-refresh and the banner once. The
 * store index is then requested each time the fragment becomes visible and on each pull-down.
 * CurrencyPresenter answers through onSuccess or onFailure, and both end the refresh. A reply with
 * request code 10016 is parsed into homeBean and drawn by showHomeData, and the banner click
 * listener later reads the same homeBean to find the tapped entry.
 */
package com.gartenix.android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.app.ProtocolHttp;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.HomeBean;
import com.gartenix.android.utils.data.PreDataUtils;
import com.gartenix.android.utils.data.RetentionDigitUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.net.HelpUtils;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.activity.manager.coupon.CouponManagerActivity;
import com.gartenix.android.view.activity.manager.groupbuy.GroupbuyManagerActivity;
import com.gartenix.android.view.activity.set.SetActivity;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.gartenix.android.view.adapter.MainGridAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the full store: today's and this month's figures, the balance, the banner, and the
 * grid that opens the managers (orders and goods are tabs of MajorActivity).
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class HomeFragment extends BaseFragment implements ICurrrencyView {

    @BindView(R.id.secondfloor)
    ImageView secondfloor;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloorContent;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.home_date_order_num)
    TextView homeDateOrderNum;
    @BindView(R.id.home_date_profit)
    TextView homeDateProfit;
    @BindView(R.id.home_mine_balance)
    TextView homeMineBalance;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_distribution)
    TextView homeDistribution;
    @BindView(R.id.home_sell_out)
    TextView homeSellOut;
    @BindView(R.id.home_month_order)
    TextView homeMonthOrder;
    @BindView(R.id.home_month_profit)
    TextView homeMonthProfit;
    @BindView(R.id.mian_grid_recy)
    RecyclerView mianGridRecy;
    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_setting)
    ImageView homeSetting;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @PresenterVariable
    CurrencyPresenter presenter;

    /**
     * Holds the last parsed store index and is replaced on each successful load. The banner click
     * listener indexes its banner list, so it must match the images last given to the banner.
     */
    private HomeBean homeBean;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void initData() {
        MainGridAdapter gridAdapter = new MainGridAdapter(context, PreDataUtils.buildMainGridItems());
        // Three columns. Nested scrolling is off so the grid does not take scroll gestures for
        // itself inside the scrolling page.
        mianGridRecy.setLayoutManager(new GridLayoutManager(context, 3));
        mianGridRecy.setNestedScrollingEnabled(false);
        mianGridRecy.setAdapter(gridAdapter);
        // A click goes by the item's type, not its row, so openGridItem keeps its mapping if the
        // item order changes.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> openGridItem(gridAdapter.getItem(position).type));

        homeSetting.setOnClickListener(v -> JumpUtils.jump(activity, SetActivity.class, null, false));
        // Only pull-down refresh is used, and it sends the same request as becoming visible.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> requestHomeData());
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner path is passed through HelpUtils.backendUrl before Glide loads it
                // into the slide.
                Glide.with(context).load(HelpUtils.backendUrl(String.valueOf(path))).into(imageView);
            }
        });
        banner.setOnBannerListener(position -> {
            // The position indexes homeBean's banner list in the same order showHomeData collected
            // the images. A banner with an empty skip_url does nothing when tapped.
            HomeBean.BannerBean bean = homeBean.getBanner().get(position);
            if (!StringUtils.isEmpty(bean.getSkip_url())) {
                WebViewActivity.start(activity, bean.getName(), bean.getSkip_url());
            }
        });
    }

    @Override
    protected void onVisible() {
        // Reloads every time the tab becomes visible, not only on first creation.
        requestHomeData();
    }

    /**
     * Grid types follow PreDataUtils.buildMainGridItems: orders, goods, group buy, campaigns,
     * coupons, shop.
     */
    private void openGridItem(int type) {
        // Types 0, 1 and 5 switch the hosting MajorActivity to pages 1, 2 and 4. Types 2 to 4 open
        // their manager screens, and any other type does nothing. The casts need the host activity
        // to be a MajorActivity.
        if (type == 0) {
            ((MajorActivity) activity).showPage(1);
        } else if (type == 1) {
            ((MajorActivity) activity).showPage(2);
        } else if (type == 2) {
            JumpUtils.jump(activity, GroupbuyManagerActivity.class, null, false);
        } else if (type == 3) {
            JumpUtils.jump(activity, CampaignManagerActivity.class, null, false);
        } else if (type == 4) {
            JumpUtils.jump(activity, CouponManagerActivity.class, null, false);
        } else if (type == 5) {
            ((MajorActivity) activity).showPage(4);
        }
    }

    private void requestHomeData() {
        // The request code 10016 is the one onSuccess checks to recognise this reply.
        presenter.setCurrencyParms(true, false, ProtocolHttp.storeIndexUrl, null, 10016, false, true);
    }

    @Override
    public void onSuccess(Object data, int total, int requestCode) {
        // The refresh is ended before the request code is checked, so the header stops for every
        // reply.
        refreshLayout.finishRefresh();
        if (requestCode == 10016) {
            // The reply is serialised back to JSON and parsed as HomeBean. If parsing gives null,
            // the screen keeps its previous values.
            homeBean = JSONUtils.fromJson(JSONUtils.toJson(data), HomeBean.class);
            if (homeBean != null) {
                showHomeData();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // On failure the figures keep their last values and only the message is shown.
        refreshLayout.finishRefresh();
        ToastUtils.show(activity, msg);
    }

    private void showHomeData() {
        // Each figure is a value with its label on a second line. For example, an order_sum of 12
        // shows "12\n今日订单".
        homeDateOrderNum.setText(homeBean.getOrder_sum() + "\n今日订单");
        homeDateProfit.setText(money(homeBean.getOrder_amount()) + "\n今日营业额");
        homeMineBalance.setText("余额：" + money(homeBean.getWallet()));
        HomeBean.MonthBean month = homeBean.getMonth();
        // Without month data, the four monthly fields keep whatever text they had before.
        if (month != null) {
            homeMonthOrder.setText(month.getOrder_sum() + "\n本月订单");
            homeMonthProfit.setText(money(month.getOrder_amount()) + "\n本月营业额");
            homeDistribution.setText(month.getDelive() + "\n本月配送");
            homeSellOut.setText(money(month.getFee()) + "\n本月服务费");
        }
        // Images are collected in banner order so a tap position maps back to its BannerBean. With
        // no banners the list is empty.
        List<String> images = new ArrayList<>();
        if (homeBean.getBanner() != null) {
            for (HomeBean.BannerBean bean : homeBean.getBanner()) {
                images.add(bean.getUrl());
            }
        }
        banner.setImages(images).start();
    }

    private String money(String value) {
        // Amount strings from the reply are formatted with two decimals.
        return RetentionDigitUtils.formatTwoDecimalsFromString(value);
    }
}
