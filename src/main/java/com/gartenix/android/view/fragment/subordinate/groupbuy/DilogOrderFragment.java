/*
 * Shows one group-buy order inside the write-off dialog and sends the write-off request. The
 * opening fragment calls setOrderData with a delivery code, an operate type, an order id and the
 * dialog, which looks the order up by code with reply tag 10027. onSuccess fills the order text
 * and, outside manual mode, the goods list, and the confirm button sends the write-off tagged
 * 10029. Operate type 30000 is manual mode, where the code is typed into the edit field; after a
 * successful write-off the refresh listener runs and the stored dialog is dismissed.
 */
package com.gartenix.android.view.fragment.subordinate.groupbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.WriteoffOrderBean;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.AppStringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.groupbuy.GroupBuyOrderDialogAdapter;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class DilogOrderFragment extends BaseFragment implements ICurrrencyView, View.OnClickListener {
    @BindView(R.id.order_info_txt)
    TextView orderInfoTxt;
    @BindView(R.id.confirm_write_off)
    TextView confirmWriteOff;
    @BindView(R.id.group_buy_order_recy)
    RecyclerView groupBuyOrderRecy;
    @BindView(R.id.group_buy_close)
    ImageView groupBuyClose;
    @BindView(R.id.input_deliver_code_layout)
    AutoLinearLayout inputDeliverCodeLayout;
    @BindView(R.id.edtTakeCode)
    ClearEditText edtTakeCode;
    @PresenterVariable
    CurrencyPresenter presenter;

    private Map<String, Object> params;
    private GroupBuyOrderDialogAdapter adapter;
    /**
     * Latest lookup reply; null until the first 10027 reply arrives.
     */
    private WriteoffOrderBean orderBean;
    private String deliveryCode;
    /**
     * Operate type passed to setOrderData; 30000 selects manual-code mode.
     */
    private int type;
    private String orderId;
    private BaseCenterDialog dialog;
    private View emptyView;
    private onSetFreshListener freshListener;

    private void bindListeners() {
        confirmWriteOff.setOnClickListener(this);

    }


    /**
     * Only the first order of the reply is shown, so callers check the list is non-empty first;
     * the create time is formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void showOrderInfo() {
        orderInfoTxt.setText("下单时间：" +
                DateUtils.timestampToDate(orderBean.getData().get(0).getCreate_time(), "yyyy-MM-dd HH:mm:ss")
                + "\n订单编号：" + orderBean.getData().get(0).getOrder_sn()
                + "\n" + orderBean.getData().get(0).getConsignee() + ":" + orderBean.getData().get(0).getConsignee_phone());
        if (type != 30000) {
            adapter.setNewData(orderBean.getData().get(0).getOrder_goods());
        }
    }

    /**
     * Asks for up to 100 orders of type "1" matching the code, all on page 1.
     */
    private void requestOrderList() {
        params.clear();
        params.put("type", "1");
        params.put("delivery_code", deliveryCode);
        params.put("page", "1");
        params.put("pageSize", "100");
        presenter.setCurrencyParms(true, false, "https://mini.shop.example/api/v4/StoreOrder/activeList", params, 10027, false, true);
    }

    /**
     * The tag 10029 routes the reply to the write-off branch of onSuccess.
     */
    private void requestWriteOff() {
        params.clear();
        params.put("id", orderId);
        params.put("code", deliveryCode);
        presenter.setCurrencyParms(true, false, "https://mini.shop.example/api/v4/StoreOrder/writeOffOrder", params, 10029, false, true);
    }

    /**
     * initData must have run first, since the lookup uses params; both modes send the same lookup
     * and differ only in which of the goods list and code input is visible.
     */
    public void setOrderData(String deliveryCode, int type, String orderId, BaseCenterDialog dialog) {
        this.deliveryCode = deliveryCode;
        this.type = type;
        this.dialog = dialog;
        this.orderId = orderId;
        if (type == 30000) {
            groupBuyOrderRecy.setVisibility(View.GONE);
            inputDeliverCodeLayout.setVisibility(View.VISIBLE);
            requestOrderList();
        } else {
            groupBuyOrderRecy.setVisibility(View.VISIBLE);
            inputDeliverCodeLayout.setVisibility(View.GONE);
            requestOrderList();
        }
    }

    @Override
    protected void initData() {
        // params and the adapter are created together, once per instance.
        if (adapter == null) {
            params = new HashMap<>();
            emptyView = UIUtils.inflateView(R.layout.view_empty_group_buy_layout);
            adapter = new GroupBuyOrderDialogAdapter(activity, null);
            groupBuyOrderRecy.setLayoutManager(new FullyLinearLayoutManager(activity));
            groupBuyOrderRecy.setAdapter(adapter);
        }
        bindListeners();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_write_off) {
            // Manual mode keeps the orderId from setOrderData and takes only the code from the
            // field; blank input is rejected before any request.
            if (type == 30000) {
                //核销手动取货码
                deliveryCode = edtTakeCode.getText().toString().trim();
                if (AppStringUtils.isEmpty(deliveryCode)) {
                    ToastUtils.show(activity, "核销吗不能为空");
                    return;
                }

                requestWriteOff();
            } else {
                // orderBean is null until a lookup reply arrives, so that case is treated as no order.
                if (orderBean == null || orderBean.getData().size() == 0) {
                    ToastUtils.show(activity, "暂无订单信息");
                    return;
                }
                // The order id comes from the first looked-up order, while the code from
                // setOrderData is kept.
                orderId = String.valueOf(orderBean.getData().get(0).getOrder_id());
                requestWriteOff();
            }
        }
    }

    @Override
    public void onFailure(String what) {
        ToastUtils.show(activity, what);
    }

    @Override
    public void onSuccess(Object data, int code, int what) {
        if (10027 == what) {
            //订单列表
            orderBean = JSONUtils.fromJson(JSONUtils.toJson(data), WriteoffOrderBean.class);
            KLog.d(JSONUtils.toJson(data));
            // In manual mode the first order is shown only when the reply holds one.
            if (type == 30000) {
                if (orderBean.getData().size() > 0) {
                    showOrderInfo();
                }
            } else {
                // Outside manual mode an empty reply clears the goods list and shows the empty
                // view.
                if (orderBean.getData().size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                } else {
                    showOrderInfo();
                }
            }
        }
        if (10029 == what) {
            KLog.d(JSONUtils.toJson(data));
            ToastUtils.show(activity, "核销成功");
            // The refresh listener runs before dismiss so the list reloads; dialog must have been
            // set by setOrderData.
            if (freshListener != null) {
                freshListener.onSetFresh();
            }
            dialog.dismiss();
        }
    }

    public void setFreshListener(onSetFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * Implemented by the opening fragment to reload its list after a successful write-off.
     */
    interface onSetFreshListener {
        void onSetFresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dialog_group_buy_layout;
    }
}
