/*
 * Shows the list of coupon push types, fetched in one request, code 10066, with no parameters. The
 * request is sent on every visit and on each pull-to-refresh. initData turns load-more off, so
 * there is no paging. onSuccess parses the reply into typeBeans, and updateList hands that whole
 * list to the adapter, replacing what was shown. The layout is the same one the common coupon list
 * uses.
 */
package com.gartenix.android.view.fragment.subordinate.coupon.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.NewCouponPushTypeBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.view.adapter.coupon.news.NewCouponPushTypeAdapter;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewCouponPushTypeFragment extends BaseFragment implements ICurrrencyView {


    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.comment_list_recy)
    RecyclerView commentListRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<String> titles = new ArrayList<>();
    private NewCouponPushTypeAdapter adapter;
    private List<NewCouponPushTypeBean> typeBeans;



    private void updateList() {
        // Replaces all rows at once, since each reply carries the full type list.
        adapter.setNewData(typeBeans);
    }

    private void requestTypes() {
        presenter.setCurrencyParms(true, false, "http://api.shop.example/api/v4/CircumCoupon/circumCouponType", null, 10066, true,
                true);

    }



    @Override
    protected void initData() {

        // Only pull-to-refresh is offered because the type list has no pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Builds the adapter once; a later initData reuses it with its current rows.
        if (adapter == null) {
            adapter = new NewCouponPushTypeAdapter(activity,null);
            commentListRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            commentListRecy.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestTypes();

            }
        });

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        requestTypes();

    }

    @Override
    public void onFailure(String msg) {
        // The refresh header is closed on failure as well as on success, so it does not stay open
        // after a failed call; the rows already shown are left unchanged.
        refreshLayout.finishRefresh();
        AppLogMessage.log(msg);
    }

    @Override
    public void onSuccess(Object result, int statusCode, int requestCode) {
        // The header is closed before the request code is checked, so any reply ends the refresh.
        refreshLayout.finishRefresh();
        if (10066 == requestCode) {
            typeBeans = JSONUtils.fromJsonList(JSONUtils.toJson(result), NewCouponPushTypeBean.class);
            AppLogMessage.log("newCouponPushTypeBeans"+typeBeans.size());
            updateList();
        }

    }

    public static NewCouponPushTypeFragment newInstance(Bundle bundle) {
        NewCouponPushTypeFragment fragment = new NewCouponPushTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fg_new_coupon_common;
    }
}
