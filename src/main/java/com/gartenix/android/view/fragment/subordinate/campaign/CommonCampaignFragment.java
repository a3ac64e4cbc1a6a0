/*
 * Pages through a store's campaign coupons, filtered by the condition argument and optionally by a
 * keyword, and lets a coupon be revoked. onVisible builds the adapter once, loads the first page,
 * and wires pull-to-refresh, load-more and RxBus reload events into refreshData, which picks the
 * plain or keyword query. Both queries compute the page from isRefresh. onSuccess stores the total
 * and the last page before updateList either replaces or extends the accumulated dataList. A
 * successful revoke posts RxBus code 40001, which brings the list back to page one.
 */
package com.gartenix.android.view.fragment.subordinate.campaign;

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
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.CommonCampaignBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.adapter.campaign.CommonCampaignAdapter;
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
 * 优惠活动优惠券列表Fragment
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommonCampaignFragment extends BaseFragment implements ICurrrencyView {

    @BindView(R.id.coupon_recy)
    RecyclerView campaignRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    private CommonCampaignAdapter adapter;
    /**
     * Sent with every query; read from the "index" argument with a default of 1, and passed to the
     * adapter.
     */
    private int condition;
    private Map<String, Object> params;
    private String key;
    private View emptyView;
    /**
     * True makes the next query fetch page 1 and replace the list; false fetches page + 1 and
     * appends. After a load-more, only onRefresh and RxBus events 40001 and 40002 set it back to
     * true.
     */
    private boolean isRefresh = true;
    private boolean shouldClear = true;
    /**
     * The last page requested, from which load-more computes the next one.
     */
    private int page;
    /**
     * Item count reported by the server; updateList compares it with the list size to decide
     * whether the footer shows no more data.
     */
    private int total;
    /**
     * Starts at 1 so load-more is allowed before the first response sets the real value.
     */
    private int lastPage = 1;
    /**
     * The most recent parsed list response, set by onSuccess just before updateList reads it.
     */
    private CommonCampaignBean result;

    /**
     * Accumulates items across pages; the adapter is handed this same list.
     */
    List<CommonCampaignBean.DataBean> dataList = new ArrayList<>();

    /**
     * refresh data
     */
    private void refreshData() {

        if (StringUtils.isEmpty(key)) {
            //查询全部
            requestDiscounts();
        } else {
            //关键字查询
            requestSearch();
        }
    }

    /**
     * update coupon
     */
    private void updateList() {
        adapter.cancelTimers();
        // Assigns isRefresh to shouldClear and clears the accumulated items only on a refresh, so
        // a load-more response is appended instead.
        if (shouldClear = isRefresh) {
            dataList.clear();
        }
        List<CommonCampaignBean.DataBean> data = result.getData();
        dataList.addAll(data);
        if (dataList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(dataList);
        refreshLayout.finishLoadMore();
        // Example: a total of 25 with pages of 10 reaches 25 items after the third page, so the
        // footer is marked as having no more data.
        refreshLayout.getRefreshFooter().setNoMoreData(dataList.size() == total);
    }

    /**
     * 查询优惠券数据
     */
    private void requestDiscounts() {
        // Example: after a refresh page is 1, so the next load-more requests page 2; any refresh
        // resets it to 1.
        page = !isRefresh ? page + 1 : 1;
        params.clear();
        params.put("condition", condition);
        params.put("page", page);
        params.put("limit", "10");
        presenter.setCurrencyParms(true, false, "http://api.campaign-shop.example/api/v4/StoreActivity/discountsInfo", params, 10012,
                true, true, ((CampaignManagerActivity) activity).loadingLayout);
    }

    /**
     * 按关键字查询优惠券
     */
    private void requestSearch() {
        // Pages exactly like requestDiscounts, adding the keyword as "name".
        page = !isRefresh ? page + 1 : 1;
        params.clear();
        params.put("condition", condition);
        params.put("page", page);
        params.put("limit", "10");
        params.put("name", key);
        presenter.setCurrencyParms(true, false, "http://api.campaign-shop.example/api/v4/StoreActivity/discountSerach", params, 30006,
                true, true, ((CampaignManagerActivity) activity).loadingLayout);
    }

    /**
     * cancel 取消优惠券
     *
     * @param id 优惠券id
     */
    public void cancelCoupon(int id) {
        // Shares the params map with the list queries, so it is cleared first and only the id is
        // sent; the reply arrives as request code 30008.
        params.clear();
        params.put("id", id);
        presenter.setCurrencyParms(true, false, "http://api.campaign-shop.example/api/v4/StoreActivity/backout", params, 30008,
                false, true);
    }

    @Override
    protected void initData() {

        footer.setVisibility(View.VISIBLE);
        condition = getArguments().getInt("index", 1);
        key = getArguments().getString("key");
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        //只有第一次加载时才初始化适配器和布局管理器
        if (adapter == null) {
            // The adapter is built only when null: on first visibility, and again after
            // onDestroyView has released it.
            params = new HashMap<>();
            emptyView = UIUtils.inflate(R.layout.view_empty_campaign_layout);
            adapter = new CommonCampaignAdapter(activity, null, condition, this);
            campaignRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            campaignRecy.setAdapter(adapter);
        }

        refreshData();

        // Dropping earlier subscriptions first keeps repeated onVisible calls from stacking
        // duplicate handlers.
        RxBus.getInstance().unsubscribe(this);
        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean rxBusBean) {
                // Events 40001 and 40002 force a reload from page 1, the latter with the keyword
                // carried in content; 9999 reloads in whatever paging mode isRefresh currently
                // holds.
                switch (rxBusBean.code) {
                    case 40001: {
                        isRefresh = true;
                        page = 0;
                        refreshData();
                        break;
                    }
                    case 40002: {
                        isRefresh = true;
                        page = 0;
                        key = rxBusBean.content;
                        refreshData();
                        break;
                    }
                    case 9999: {
                        refreshData();
                        break;
                    }
                }
            }
        });
        RxBus.getInstance().addSubscription(this, disposable);

        refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 and lastPage 3 the next page is requested; once page
                // exceeds lastPage, the footer is finished and marked as having no more data
                // without sending a request.
                if (page <= lastPage) {
                    isRefresh = false;
                    refreshData();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.getRefreshFooter().setNoMoreData(true);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_coupon_common;
    }

    @Override
    public void onDestroyView() {
        // Releasing and nulling the adapter makes the next onVisible build a fresh one for the new
        // view.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        RxBus.getInstance().unsubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onFailure(String message) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(context, message);
    }

    @Override
    public void onSuccess(Object data, int status, int requestCode) {
        // The plain and keyword queries are handled the same way; total and lastPage must be set
        // before updateList, which reads total.
        if (10012 == requestCode) {
            //查询优惠券列表
            KLog.log(JSONUtils.toJson(data));
            refreshLayout.finishRefresh();
            result = JSONUtils.fromJson(JSONUtils.toJson(data), CommonCampaignBean.class);
            total = result.getTotal();
            lastPage = result.getLast_page();
            updateList();
        } else if (30008 == requestCode) {

            //取消优惠券成功
            Toast.makeText(activity, "撤销成功", Toast.LENGTH_SHORT).show();
            // Posting 40001 makes this fragment's own subscriber reload the list from page 1.
            RxBusBean coupon = new RxBusBean();
            coupon.code = 40001;
            RxBus.getInstance().post(coupon);

        } else if (30006 == requestCode) {

            //查询优惠券列表  关键字查询
            refreshLayout.finishRefresh();
            result = JSONUtils.fromJson(JSONUtils.toJson(data), CommonCampaignBean.class);
            total = result.getTotal();
            lastPage = result.getLast_page();
            updateList();
        }
    }

    /**
     * The bundle should carry "index" for the condition and, optionally, "key".
     */
    public static CommonCampaignFragment newInstance(Bundle bundle) {
        CommonCampaignFragment commonCampaignFragment = new CommonCampaignFragment();
        commonCampaignFragment.setArguments(bundle);
        return commonCampaignFragment;
    }
}
