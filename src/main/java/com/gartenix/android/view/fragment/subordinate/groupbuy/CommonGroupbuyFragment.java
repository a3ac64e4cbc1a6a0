/*
 * Shows one tab of group-buy orders as a paged pull-to-refresh list, and lets the user write off
 * an order by delivery code or call a buyer. Every reload goes through requestList, which rebuilds
 * the shared params map from page, search, deliveryCode and tabIndex and sends it through the
 * presenter tagged 10027. onSuccess then replaces or appends the adapter's data depending on
 * loadingMore, or opens the order dialog when a delivery code was entered. initData must run
 * before any listener or request, since it creates params, the adapter and the header views they
 * use.
 */
package com.gartenix.android.view.fragment.subordinate.groupbuy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.OnItemCallbakInfoListener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.currency.rxbus.RxBus;
import com.gartenix.android.entiy.GroupBuyBean;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.gartenix.android.view.activity.manager.groupbuy.GroupbuyManagerActivity;
import com.gartenix.android.view.adapter.groupbuy.GroupbuyAdapter;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.gartenix.android.view.wiget.verfication.VerficationCode2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class CommonGroupbuyFragment extends BaseFragment implements ICurrrencyView, View.OnClickListener {
    /**
     * Read from the arguments key "index"; tab 0 gets the delivery-code header and answers RxBus
     * code 30005, tab 1 answers code 30004.
     */
    private int tabIndex;
    private View emptyView;
    private View headerView;
    private TextView deliveryCodeView;
    private BaseCenterDialog orderDialog;
    /**
     * Shared by every request; it is cleared and refilled each time so no key from an earlier
     * request survives.
     */
    private Map<String, Object> params;
    private GroupbuyAdapter adapter;
    @BindView(R.id.coupon_recy)
    RecyclerView couponRecy;
    @PresenterVariable
    CurrencyPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GroupBuyBean groupBuyBean;
    /**
     * True for a load-more request, so the reply is appended; false for any fresh load, so the
     * reply replaces the list.
     */
    private boolean loadingMore;
    /**
     * Next page to request; reset to 1 on every fresh load and advanced only after a non-empty
     * reply with no delivery code.
     */
    private int page = 1;
    /**
     * Set when the header input completes; it is sent as delivery_code and, when non-empty, makes
     * a reply open the order dialog instead of filling the list.
     */
    private String deliveryCode;
    private String search;
    private VerficationCode2 deliveryCodeInput;
    static final String[] callPermissions = new String[]{
            Manifest.permission.CALL_PHONE};

    private void initListeners() {
        deliveryCodeView.setOnClickListener(this);
        // The confirm view is enabled only while the input holds a complete code.
        deliveryCodeInput.setOnInputListener(new VerficationCode2.OnInputListener() {
            @Override
            public void onCodeComplete(String code) {
                deliveryCode = code;
                deliveryCodeView.setEnabled(true);
            }

            @Override
            public void onCodeIncomplete() {
                deliveryCodeView.setEnabled(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemCallbakInfoListener() {
            @Override
            public void onItemCallback(String in, String data, int position) {
                // When data is "0", in is used as a phone number; otherwise in is split on commas,
                // the first piece going to the dialog as delivery code and the second as order id,
                // with operate type 30000 that DilogOrderFragment treats as manual-code mode, so
                // "A1,57" opens the dialog with code A1 and order 57.
                if ("0".equals(data)) {
                    requestCallPermission(in);
                } else {
                    String[] inforArray = in.split(",");
                    //去核销
                    showOrderDialog(inforArray[0], inforArray[1], 30000);
                }
            }

            @Override
            public void onItemCallback(String string, int position) {

            }

        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also drops the delivery code and search text, so the unfiltered
                // list comes back from page 1.
                loadingMore = false;
                page = 1;
                deliveryCode = "";
                search = "";
                requestList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already holds the next page, because onSuccess advanced it after the last
                // fill.
                loadingMore = true;
                requestList();
            }
        });
        Disposable disposable = RxBus.getInstance().subscribe(RxBusBean.class, new Consumer<RxBusBean>() {
            @Override
            public void accept(@NonNull RxBusBean busBean) {
                // Each code is handled only by its own tab and the other tab breaks out without a
                // request; the bus content replaces the search text and the list restarts at page
                // 1, while deliveryCode is kept.
                switch (busBean.code) {
                    case 30005:
                        if (tabIndex != 0) {
                            break;
                        }
                        page = 1;
                        loadingMore = false;
                        search = busBean.content;
                        requestList();
                        break;
                    case 30004:
                        if (tabIndex != 1) {
                            break;
                        }
                        page = 1;
                        loadingMore = false;
                        search = busBean.content;
                        requestList();

                        break;
                }
            }
        });
        // Registered under this fragment so onDestroy can dispose it by the same key.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    /**
     * 刷新数据
     */
    private void refreshList() {
        // Runs after onSuccess has already advanced page.
        if (loadingMore) {
            adapter.addData(groupBuyBean.getData());
        } else {
            adapter.setNewData(groupBuyBean.getData());
        }
    }

    /**
     * 获取列表数据列表
     */
    private void requestList() {
        // Clearing first matters because the map still holds the previous request's values.
        params.clear();
        // Tab 0 sends type "1" and tab 1 sends "2"; page goes in as an int while the other values
        // are strings.
        params.put("type", String.valueOf((tabIndex + 1)));
        params.put("search", search);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("delivery_code", deliveryCode);
        // The tag 10027 is what onSuccess checks to recognise this reply.
        presenter.setCurrencyParms(true, false, "https://mini.shop.example/api/v4/StoreOrder/activeList", params, 10027, true, true);
    }

    @Override
    protected void initData() {
        params = new HashMap<>();
        // Requires the arguments bundle set by newInstance to hold "index".
        tabIndex = getArguments().getInt("index");
        // Views and adapter are built once per instance; a later initData reuses them.
        if (adapter == null) {
            emptyView = UIUtils.inflateView(R.layout.view_empty_group_buy_layout);
            headerView = UIUtils.inflateView(R.layout.view_head_group_buy);
            deliveryCodeView = ViewFindUtils.find(headerView, R.id.group_buy_delivery_code);
            deliveryCodeInput = ViewFindUtils.find(headerView, R.id.input_delivery_code);
            adapter = new GroupbuyAdapter(context, null, tabIndex);
            couponRecy.setLayoutManager(new FullyLinearLayoutManager(context));
            couponRecy.setAdapter(adapter);
            // Only tab 0 shows the delivery-code header; any other tab removes it if a header is
            // present.
            if (tabIndex == 0) {
                adapter.addHeaderView(headerView);
            } else {
                if (adapter.getHeaderLayoutCount() > 0) {
                    adapter.removeHeaderView(headerView);
                }
            }
        }
        // Runs after the block above because the listeners use the adapter, the header views and
        // the code input.
        initListeners();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The list is requested from its first page every time the tab becomes visible.
        page = 1;
        loadingMore = false;
        requestList();
    }


    @Override
    public void onClick(View v) {
        // deliveryCode still holds the entered code, so this request filters by it and a non-empty
        // reply opens the order dialog.
        if (v.getId() == R.id.group_buy_delivery_code) {
            deliveryCodeInput.clear();
            page = 1;
            loadingMore = false;
            requestList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the RxBus subscription registered in initListeners.
        RxBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onFailure(String what) {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(activity, what);
    }

    @Override
    public void onSuccess(Object data, int code, int what) {
        if (10027 == what) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            KLog.d(JSONUtils.toJson(data));
            groupBuyBean = JSONUtils.fromJson(JSONUtils.toJson(data), GroupBuyBean.class);
            // An empty first page shows the empty view together with the header and clears the
            // list; an empty later page tells the layout there is no more data.
            if (groupBuyBean.getData().size() == 0) {
                if (page == 1) {
                    adapter.setEmptyView(emptyView);
                    adapter.setHeaderAndEmpty(true);
                    adapter.setNewData(null);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // With no code, a reply to page 1 sets page to 2 and then fills the list; with a
                // code, page stays as it was and the dialog opens with operate type 0, so
                // DilogOrderFragment shows the goods list for that code.
                if (AppStringUtils.isEmpty(deliveryCode)) {
                    page++;
                    refreshList();
                } else {
                    showOrderDialog(deliveryCode, "", 0);
                }
            }
        }
    }

    /**
     * 申请拨打电话权限
     */
    private void requestCallPermission(String phone) {
        // requestEach emits one Permission per requested name, and only CALL_PHONE is asked for
        // here.
        new RxPermissions(this)
                .requestEach(callPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // The call goes ahead only when granted; any denial just logs.
                        if (permission.granted) {
                            // 用户已经同意改权限
                            callPhone(phone);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但没有选中‘不再提醒’
                            AppLogMessage.logWithTag("CommonGroupbuyFragment", permission.name + " is denied.");
                        } else {
                            // 用户拒绝了该权限，并且选中‘不再提醒’
                            AppLogMessage.logWithTag("CommonGroupbuyFragment", permission.name + " is denied.");
                        }
                    }
                });
    }

    public static CommonGroupbuyFragment newInstance(Bundle bundle) {
        CommonGroupbuyFragment fragment = new CommonGroupbuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_coupon_common;
    }

    /**
     * 核销订单
     */
    private void showOrderDialog(String deliveryCode, String orderId, int operateType) {
        // The dialog is created once and reused; the close listener, order data and refresh
        // listener are set again on every show.
        if (orderDialog == null) {
            orderDialog = new BaseCenterDialog(activity, R.layout.dialog_order_info, null, 1);
        }
        orderDialog.show();
        orderDialog.findViewById(R.id.group_buy_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });
        // The order fragment is found through the host activity's fragment manager, so context
        // must be a GroupbuyManagerActivity whose fragment manager holds a fragment with id
        // dialog_fragment.
        DilogOrderFragment fragment = (DilogOrderFragment) ((GroupbuyManagerActivity) context).getSupportFragmentManager().findFragmentById(R.id.dialog_fragment);
        fragment.setOrderData(deliveryCode, operateType, orderId, orderDialog);
        fragment.setFreshListener(new DilogOrderFragment.onSetFreshListener() {
            @Override
            public void onSetFresh() {
                // Reloads from page 1 with code and search cleared after a write-off; the outer
                // class name is needed because the parameter deliveryCode hides the field.
                page = 1;
                CommonGroupbuyFragment.this.deliveryCode = "";
                search = "";
                requestList();
            }
        });
        orderDialog.setOnCenterItemClickListener(new BaseCenterDialog.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClick(BaseCenterDialog dialog, View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The lint check is suppressed because the call is placed only from the granted branch of
     * requestCallPermission.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
