/*
 * Shows one tab of a store's coupons as a paged list, 10 items per page, from the discounts
 * endpoint or, when a keyword is set, from the search endpoint, and lets a coupon be withdrawn.
 * Each time the fragment becomes visible, it reads its tab index and keyword from the arguments,
 * builds or reattaches the adapter, requests data and rewires the refresh and bus listeners.
 * Responses come back through onSuccess keyed by request id, are parsed into CouponStatusBean and
 * merged into the coupons list by refreshList. A withdraw success posts bus code 40000, which this
 * fragment's bus handler answers by reloading from page 1.
 */
package com.gartenix.android.view.fragment.subordinate.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CouponStatusBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.coupon.CommonCouponAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券-优惠券
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CouponCommonFragment extends BaseFragment implements ICurrrencyView {
    @BindView(R.id.coupon_recy)
    RecyclerView couponRecy;
    private CommonCouponAdapter adapter;
    private View emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @PresenterVariable
    CurrencyPresenter presenter;
    /**
     * Created once in initView and reused by every request this fragment sends.
     */
    private Map<String, Object> params;
    private CouponStatusBean statusBean;
    /**
     * Read from the "index" argument (default 1), sent as "condition" and handed to the adapter
     * when it is created.
     */
    private int tabIndex;

    /**
     * Last requested page; it starts at 0, so the first load-more request asks for page 1.
     */
    private int page;
    /**
     * Total item count from the last list or search response, compared with coupons.size() to
     * detect the last page.
     */
    private int total;
    /**
     * True for a pull-to-refresh or bus reload (restart at page 1 and replace the list), false for
     * load-more (next page, appended).
     */
    private boolean refreshing;
    /**
     * Null or empty selects the discounts list; any other value selects the search endpoint.
     */
    private String keyword;
    List<CouponStatusBean.DataBean> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fg_coupon_common;
    }

    private void requestData() {
        if (StringUtils.isEmpty(keyword))
            requestDiscounts();
        else
            searchCoupons();
    }

    /**
     * Merges statusBean's page into coupons and marks the footer as having no more data once the
     * list size equals total; e.g. with total 25 and pages of 10 the size goes 10, 20, 25, and
     * load-more stops after the third page.
     */
    private void refreshList() {
        //非刷新状态  数据追加到list中
        if (refreshing) {
            coupons.clear();
        }
        coupons.addAll(statusBean.getData());

        // The empty view is handed to the adapter only when nothing has been loaded.
        if (coupons.size() == 0)
            adapter.setEmptyView(emptyView);
        adapter.setNewData(coupons);

        refreshLayout.finishLoadMore();
        refreshLayout.getRefreshFooter().setNoMoreData(coupons.size() == total);
    }

    private void requestDiscounts() {
        // A refresh restarts at 1; a load-more advances from the last page, e.g. 3 becomes 4.
        page = refreshing ? 1 : page + 1;
        // Clearing first keeps a "name" or "id" from an earlier search or backout call out of
        // the list request.
        params.clear();
        params.put("condition", tabIndex);
        params.put("page", page);
        params.put("limit", "10");
        // The response arrives in onSuccess under id 10009.
        presenter.setCurrencyParms(true, false,
                "https://shop.example/api/v4/StoreCoupon/discountsInfo", params,
                10009, true, true);
    }

    private void searchCoupons() {
        page = refreshing ? 1 : page + 1;
        params.clear();
        params.put("condition", tabIndex);
        params.put("page", page);
        params.put("limit", "10");
        // Same paging as requestDiscounts plus the keyword; the response returns as id 30002 and
        // is handled the same way as the list.
        params.put("name", keyword);
        presenter.setCurrencyParms(true, false,
                "https://shop.example/api/v4/StoreCoupon/couponSerach", params,
                30002, true, true);
    }

    /**
     * Withdraws the coupon with the given id; success arrives in onSuccess as id 30001 and
     * triggers a bus reload.
     */
    public void backoutCoupon(int id) {
        params.put("id", id);
        presenter.setCurrencyParms(true, false,
                "https://shop.example/api/v4/StoreCoupon/backout", params,
                30001, false, true);
    }

    @Override
    protected void initData() {
        // Only visibility is set here; refreshList later decides whether more data can be loaded.
        footer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tab index and keyword are re-read on every showing; a missing "index" means 1.
        tabIndex = getArguments().getInt("index", 1);

        keyword = getArguments().getString("key");

        AppLogMessage.log("CouponCommonFragment" + tabIndex);
        // Must run before requestData, because initView creates params and the adapter that the
        // request and its response use.
        initView();

        requestData();

        // Runs on every onVisible; the earlier bus subscription is dropped first and the refresh
        // listener is replaced, so each showing keeps only one of each.
        initListener();

    }

    private void initListener() {
        // Drops this fragment's earlier bus subscriptions so that a repeated onVisible does not
        // handle each event twice.
        RxBus.getInstance().unsubscribe(this);
        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean rxBusBean) {
                switch (rxBusBean.code) {
                    // 40000 reloads the current list or search from page 1; 40002 also replaces
                    // the keyword, so an empty content switches back to the plain list.
                    case 40000:
                        refreshing = true;
                        page = 0;
                        requestData();
                        break;
                    case 40002:
                        refreshing = true;
                        page = 0;
                        keyword = rxBusBean.content;
                        requestData();
                        break;
                }
            }
        });
        RxBus.getInstance().addSubscription(this, disposable);

        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                refreshing = true;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                refreshing = false;
                requestData();
            }
        });
    }

    private void initView() {
        // The adapter, params and empty view outlive the fragment's view; only their attachment to
        // a new RecyclerView is redone.
        if (adapter == null) {
            params = new HashMap<>();
            emptyView = UIUtils.inflateView(R.layout.view_empty_coupon_layout);
            adapter = new CommonCouponAdapter(context, null, tabIndex, this);
        }
        // A recreated view's RecyclerView has no adapter yet, so the layout manager and adapter
        // are attached again; showing the same view again skips this.
        if (couponRecy.getAdapter() != adapter) {
            couponRecy.setLayoutManager(new FullyLinearLayoutManager(context));
            couponRecy.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from reaching the fragment once its views are gone.
        RxBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onFailure(String msg) {
        // Ends both the refresh and load-more indicators, since either may be running, before
        // showing the error text.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int result, int id) {
        if (10009 == id) {
            //优惠券列表数据
            refreshLayout.finishRefresh();
            // The response object is turned into JSON and back to parse it as CouponStatusBean.
            statusBean = JSONUtils.fromJson(JSONUtils.toJson(data), CouponStatusBean.class);
            total = statusBean.getTotal();
            refreshList();
        } else if (30001 == id) {
            //优惠券撤销成功
            Toast.makeText(context, "撤销成功", Toast.LENGTH_SHORT).show();
            // Posting 40000 makes this fragment's bus handler reload from page 1, so the list
            // shows the coupons without the withdrawn one.
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.code = 40000;
            RxBus.getInstance().post(rxBusBean);
        } else if (30002 == id) {
            //搜索优惠券
            refreshLayout.finishRefresh();
            statusBean = JSONUtils.fromJson(JSONUtils.toJson(data), CouponStatusBean.class);
            total = statusBean.getTotal();
            refreshList();
        }
    }

    /**
     * The bundle may carry "index" (tab, default 1) and "key" (search keyword).
     */
    public static CouponCommonFragment newInstance(Bundle bundle) {
        CouponCommonFragment fgCoupons = new CouponCommonFragment();
        fgCoupons.setArguments(bundle);
        return fgCoupons;
    }
}
