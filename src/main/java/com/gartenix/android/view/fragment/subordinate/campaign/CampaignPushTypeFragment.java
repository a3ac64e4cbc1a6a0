/*
 * Loads a store's campaign list into a RecyclerView, either the full list or a keyword search.
 * initData reads the keyword from the arguments and builds the adapter, empty view and params map
 * once. onVisible then loads the data and subscribes to RxBus events that reload it, and
 * onDestroyView drops those subscriptions. Requests go through the CurrencyPresenter, whose
 * onSuccess callback tells the two queries apart by request code and hands the parsed list to
 * updateList. The host activity must be a CampaignManagerActivity, since both requests cast it to
 * reach its loading layout.
 */
package com.gartenix.android.view.fragment.subordinate.campaign;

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
import com.gartenix.android.entiy.CommonCampaignBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.adapter.campaign.CampaignPushTypeAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠活动推送类型Fragment
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CampaignPushTypeFragment extends BaseFragment implements ICurrrencyView {

    @BindView(R.id.coupon_recy)
    RecyclerView campaignRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @PresenterVariable
    CurrencyPresenter presenter;
    private CampaignPushTypeAdapter adapter;
    private View emptyView;
    /**
     * Each successful response replaces this list outright; it stays null until the first response
     * arrives.
     */
    private List<CommonCampaignBean.DataBean> dataList;
    private Map<String, Object> params;
    /**
     * Search keyword: empty or null selects the unfiltered store list, and RxBus event 40002
     * replaces it.
     */
    private String key;

    /**
     * 按关键字刷新数据
     */
    private void refreshData() {
        if (StringUtils.isEmpty(key)) {
            //查询全部
            requestStoreList();
        } else {
            //关键字查询
            requestSearch();
        }
    }

    /**
     * 更新优惠券数据
     */
    private void updateList() {
        // The empty view is attached only when the response has no items; setNewData still runs so
        // the adapter's rows are swapped for the new list either way.
        if (dataList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(dataList);
    }

    /**
     * 店铺优惠券列表
     */
    private void requestStoreList() {
        // Sends no params and uses request code 10011, which onSuccess parses as a bare JSON array
        // of DataBean.
        presenter.setCurrencyParms(true, false, "http://api.campaign-shop.example/api/v4/StoreActivity/index", null, 10011,
                true, true, ((CampaignManagerActivity) activity).loadingLayout);
    }

    /**
     * 按关键字查询优惠券
     */
    private void requestSearch() {
        // Clearing first keeps keys from an earlier request out of this one, and params exists
        // only after initData has run. The query is a single page of 50 with condition 0, so this
        // fragment does no paging.
        params.clear();
        params.put("condition", 0);
        params.put("page", 1);
        params.put("limit", "50");
        params.put("name", key);
        presenter.setCurrencyParms(true, false, "http://api.campaign-shop.example/api/v4/StoreActivity/discountSerach", params, 30006,
                true, true, ((CampaignManagerActivity) activity).loadingLayout);
    }

    @Override
    protected void initData() {
        // Read on every initData call, so a re-created view picks up the argument again;
        // getArguments must not be null, which newInstance ensures when it is given a bundle.
        key = getArguments().getString("key");
        //只有第一次加载时才初始化适配器和布局管理器
        if (adapter == null) {
            params = new HashMap<>();
            emptyView = UIUtils.inflate(R.layout.view_empty_campaign_layout);
            adapter = new CampaignPushTypeAdapter(activity, null);
            campaignRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            campaignRecy.setAdapter(adapter);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        refreshData();

        // Events 40001 and 9999 reload with the current keyword; 40002 first takes the keyword
        // from the event content.
        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean rxBusBean) {
                switch (rxBusBean.code) {
                    case 40001: {
                        refreshData();
                        break;
                    }
                    case 40002: {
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
        // Registered under this fragment so onDestroyView can remove it; each onVisible call adds
        // another subscription.
        RxBus.getInstance().addSubscription(this, disposable);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_coupon_common;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void onSuccess(Object data, int status, int requestCode) {
        if (10011 == requestCode) {
            //获取店铺优惠券列表
            dataList = JSONUtils.toList(JSONUtils.toJson(data), CommonCampaignBean.DataBean.class);
            updateList();

        } else if (30006 == requestCode) {
            //查询优惠券
            dataList = JSONUtils.fromJson(JSONUtils.toJson(data), CommonCampaignBean.class).getData();
            updateList();
        }
    }

    /**
     * The bundle should carry the optional "key" string that initData reads.
     */
    public static CampaignPushTypeFragment newInstance(Bundle bundle) {
        CampaignPushTypeFragment campaignPushTypeFragment = new CampaignPushTypeFragment();
        campaignPushTypeFragment.setArguments(bundle);
        return campaignPushTypeFragment;
    }
}
