/*
 * Submits an order id and a pickup code to a write-off endpoint from a fragment hosted in a
 * centered dialog. The parent order fragment calls showOrder with a code, the dialog, the order
 * bean and itself. That call switches between the goods list and a code input, and fills in the
 * order summary. Tapping confirm sends the id and code through the presenter. On the matching
 * success reply the fragment clears the parent's code input, reloads the parent and dismisses the
 * dialog. showOrder relies on the views being bound and on initData having created the adapter.
 */
package com.gartenix.android.view.fragment.subordinate.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.CommonOrderBean;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.order.OrderOffDialogAdapter;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class DialogTakeGoodsFragment extends BaseFragment implements ICurrrencyView, View.OnClickListener {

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
    /**
     * dialog and parentFragment are set only by showOrder and are used in onSuccess, so a reply
     * that arrives before showOrder has run would hit null references.
     */
    private BaseCenterDialog dialog;
    private String takeCode;
    private int orderId;
    private OrderCommonFragment parentFragment;
    private OrderOffDialogAdapter adapter;
    /**
     * Reused across submissions; the id and code keys are overwritten on each one.
     */
    private Map<String, Object> params = new HashMap<>();

    private void bindListeners() {
        confirmWriteOff.setOnClickListener(this);
    }

    private void submitWriteOff() {
        params.put("id", orderId);
        params.put("code", takeCode);
        // onSuccess checks for response code 10029 to recognise the reply to this request.
        presenter.setCurrencyParms(true, false,
                "http://shop.example/api/v4/StoreOrder/writeOffOrder", params,
                10029, false, true);
    }

    /**
     * An empty takeCode means the user has to type one, so the input row is shown and the goods
     * list hidden. Otherwise the list is shown and the given code is later submitted as it is.
     */
    public void showOrder(String takeCode, BaseCenterDialog dialog,
                          CommonOrderBean.DataBean bean, OrderCommonFragment parentFragment) {
        this.takeCode = takeCode;
        this.parentFragment = parentFragment;
        this.dialog = dialog;
        this.orderId = bean.getOrder_id();
        if (StringUtils.isEmpty(takeCode)){
            groupBuyOrderRecy.setVisibility(View.GONE);
            inputDeliverCodeLayout.setVisibility(View.VISIBLE);
        }else {
            inputDeliverCodeLayout.setVisibility(View.GONE);
            groupBuyOrderRecy.setVisibility(View.VISIBLE);
        }
        // Clears text typed during an earlier call, so it doesn't carry over to the next order.
        edtTakeCode.setText("");
        fillOrderInfo(bean);
    }

    /**
     * Writes a three-line summary: the creation time formatted as yyyy-MM-dd HH:mm:ss, the order
     * number, then the consignee and phone as name：phone. It then replaces the adapter's list with
     * this order's goods.
     */
    private void fillOrderInfo(CommonOrderBean.DataBean bean) {
        this.orderId = bean.getOrder_id();
        //订单信息
        orderInfoTxt.setText(String.format("下单时间：%s\n订单编号：%s\n%s：%s",
                DateUtils.timestampToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"),
                bean.getOrder_sn(), bean.getConsignee(), bean.getConsignee_phone()));
        adapter.setNewData(bean.getOrder_goods());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dialog_group_buy_layout;
    }

    @Override
    protected void initData() {
        // The guard makes sure the adapter and layout manager are created only once even if
        // initData runs again. The listener is re-attached each time, and setOnClickListener
        // replaces the previous one.
        if (adapter == null) {
            adapter = new OrderOffDialogAdapter(activity, null);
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
        switch (v.getId()) {
            // The input row's visibility, set by showOrder, decides where the code comes from.
            // When the row is shown, the trimmed typed text replaces takeCode, and an empty entry
            // shows a prompt instead of submitting. Otherwise the code passed to showOrder is
            // sent.
            case R.id.confirm_write_off:
                //提货码核销
                if (inputDeliverCodeLayout.getVisibility() == View.VISIBLE) {
                    if (!StringUtils.isEmpty(edtTakeCode.getText().toString().trim())){
                        takeCode=edtTakeCode.getText().toString().trim();
                        submitWriteOff();
                    }else {
                        Toast.makeText(context, "请输入提货码", Toast.LENGTH_LONG).show();
                    }
                } else {
                    submitWriteOff();
                }
                break;
        }
    }


    @Override
    public void onSuccess(Object o, int statusCode, int responseCode) {
        // Only the write-off reply is handled and other response codes are ignored. The parent's
        // input is cleared and its data reloaded through lazyLoadIfReady, and the dialog is
        // dismissed last.
        if (10029 == responseCode) {
            Toast.makeText(context, "核销成功", Toast.LENGTH_LONG).show();
            parentFragment.deliveryCodeInput.clear();
            KLog.json(JSONUtils.toJson(o));
            parentFragment.lazyLoadIfReady();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure only shows a toast and the dialog stays open, so the user can tap confirm
        // again.
        ToastUtils.showToast(activity, msg);
    }


}
