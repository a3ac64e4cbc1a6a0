/*
 * Shows the store's push coupons in a single unpaged list, or the results of a keyword search when
 * the "key" argument or a bus event supplies one. initData reads the keyword and builds the
 * adapter once; each time the fragment becomes visible, it requests data and subscribes to bus
 * events. Responses return through onSuccess keyed by request id and replace the whole coupons
 * list before refreshList shows it. The list endpoint answers with a bare array, the search
 * endpoint with a wrapper whose data holds the items.
 */
package com.gartenix.android.view.fragment.subordinate.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CouponStatusBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.coupon.CommonPushCouponAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券-推券
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CouponPushTypeFragment extends BaseFragment implements ICurrrencyView {
    @BindView(R.id.coupon_recy)
    RecyclerView couponRecy;
    private CommonPushCouponAdapter adapter;
    private View emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @PresenterVariable
    CurrencyPresenter presenter;
    private Map<String, Object> params;

    private String keyword;
    /**
     * Each response replaces this list rather than appending to it.
     */
    private List<CouponStatusBean.DataBean> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fg_coupon_common;
    }

    private void requestData() {
        if (StringUtils.isEmpty(keyword))
            requestPushCoupons();
        else
            searchCoupons();
    }

    /**
     * Shows the current coupons; the empty view is given to the adapter only when the list is
     * empty.
     */
    private void refreshList() {
        if (coupons.size() == 0) adapter.setEmptyView(emptyView);
        adapter.setNewData(coupons);
    }

    private void requestPushCoupons() {
        // Sends no parameters; the answer arrives in onSuccess as id 10008.
        presenter.setCurrencyParms(true, false,
                "https://shop.example/api/v4/StoreCoupon/index", null,
                10008, true, true);
    }


    private void searchCoupons() {
        params.clear();
        // The search asks once for the first 50 matches under condition 0; this fragment has no
        // load-more.
        params.put("condition", 0);
        params.put("page", 1);
        params.put("limit", "50");
        params.put("name", keyword);
        presenter.setCurrencyParms(true, false,
                "https://shop.example/api/v4/StoreCoupon/couponSerach", params,
                30002, true, true);
    }

    @Override
    protected void initData() {
        // The keyword is read once per fragment instance here; after that only bus code 40002
        // changes it.
        keyword = getArguments().getString("key");

        initView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        requestData();

        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean rxBusBean) {
                switch (rxBusBean.code) {
                    case 40000:
                        // 40000 always reloads the unfiltered push list, even while a keyword is
                        // set; 40002 sets the keyword and goes through requestData, so an empty
                        // content also returns to the unfiltered list.
                        requestPushCoupons();
                        break;
                    case 40002:
                        keyword = rxBusBean.content;
                        requestData();
                        break;
                }
            }
        });
        RxBus.getInstance().addSubscription(this, disposable);
    }

    private void initView() {
        // View setup happens only while the adapter is null, which is the first initData of this
        // instance.
        if (adapter == null) {
            params = new HashMap<>();
            emptyView = UIUtils.inflateView(R.layout.view_empty_coupon_layout);
            adapter = new CommonPushCouponAdapter(context, null);
            couponRecy.setLayoutManager(new FullyLinearLayoutManager(context));
            couponRecy.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bus subscriptions registered for this fragment in onVisible.
        RxBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(Object data, int result, int id) {
        if (10008 == id) {
            //优惠券列表数据
            KLog.json(JSONUtils.toJson(data));
            refreshLayout.finishRefresh();
            // The list response is a bare array, parsed directly into DataBean items.
            coupons = JSONUtils.fromJsonList(JSONUtils.toJson(data), CouponStatusBean.DataBean.class);
            refreshList();
        } else if (30002 == id) {
            //搜索优惠券
            refreshLayout.finishRefresh();
            // The search response is a CouponStatusBean; only its data list is kept and its total
            // is ignored.
            coupons = JSONUtils.fromJson(JSONUtils.toJson(data), CouponStatusBean.class).getData();
            refreshList();
        }
    }

    /**
     * The bundle may carry "key" to start in search mode.
     */
    public static CouponPushTypeFragment newInstance(Bundle bundle) {
        CouponPushTypeFragment fgCoupons = new CouponPushTypeFragment();
        fgCoupons.setArguments(bundle);
        return fgCoupons;
    }
}
