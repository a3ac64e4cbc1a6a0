package com.gartenix.android.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.fragment.subordinate.order.OrderCommonFragment;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class OrderRefundDialogFragment extends BaseFragment implements ICurrrencyView {
    @BindView(R.id.rdgRefund)
    RadioGroup rdgRefund;
    @BindView(R.id.edtCancelText)
    EditText edtCancelText;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @PresenterVariable
    private CurrencyPresenter presenter;
    private List<String> reasons = new ArrayList<>();
    private int orderId;
    private OrderCommonFragment commonFragment;
    private BaseCenterDialog dialog;

    /**
     * Clears the choice and hides the free-text field for reuse. Reasons are only fetched while
     * the list is empty, so later resets keep the existing buttons.
     */
    private void reset() {
        rdgRefund.clearCheck();
        edtCancelText.setText("");
        edtCancelText.setVisibility(View.GONE);
        if (reasons.size() == 0) {
            // No params are sent. Action code 20011 routes the reply to the reason handling in
            // onSuccess.
            presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/StoreOrder/getReason", null, 20011, false, true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refund;
    }

    /**
     * Appends one button per reason without removing existing ones. It runs only after a non-empty
     * reason list arrives.
     */
    private void buildReasonButtons() {
        // each button's id is its index in reasons
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton radio = new RadioButton(context);
            radio.setText(reasons.get(i));
            radio.setId(i);
            rdgRefund.addView(radio);
        }
        rdgRefund.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedChild = group.getCheckedRadioButtonId();
                // clearCheck reports an id of -1, which this guard skips.
                if (reasons.size() > 0 && checkedChild >= 0) {
                    String content = reasons.get(checkedChild);
                    // The free-text field appears only for a reason containing "其他"; its text then
                    // replaces the chosen reason.
                    edtCancelText.setVisibility(content.contains("其他") ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    @Override
    protected void initData() {

        ivClose.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            int checkedChild = rdgRefund.getCheckedRadioButtonId();
            String reason = "";
            // A visible text field takes precedence and must be non-blank. Otherwise a radio
            // choice is required, and its id indexes reasons.
            if (edtCancelText.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(edtCancelText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入原因");
                    return;
                } else {
                    reason = edtCancelText.getText().toString().trim();
                }
            } else {
                if (checkedChild < 0) {
                    ToastUtils.showToast(context, "请选择原因");
                    return;
                } else {
                    reason = reasons.get(checkedChild);
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("order_id", orderId);
            params.put("reason", reason);
            // Action code 20012 is matched in onSuccess to close the dialog.
            presenter.setCurrencyParms(true, false, "http://mini.shop.example/api/v4/StoreOrder/refuseRefund", params, 20012, false, true);


        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void onSuccess(Object object, int powerType, int actionType) {
        KLog.log("currentJson", JSONUtils.toJsonString(object));
        if (actionType == 20011) {
            // An empty array leaves reasons empty, so the next reset asks again.
            JSONArray jsonObj = JSONUtils.toJsonArray(object);
            if (jsonObj.length() > 0) {
                reasons = ICGson.getGson().fromJson(jsonObj.toString(), new TypeToken<List<String>>() {
                }.getType());
                buildReasonButtons();
            }
        }
        if (actionType == 20012) {
            Toast.makeText(context, "已拒绝", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            // Reloads the order page that opened this dialog so the refused order updates.
            commonFragment.lazyLoadIfReady();
        }

    }

    /**
     * Must be called after the views are bound and the presenter created, since reset uses both.
     */
    public void setup(OrderCommonFragment orderCommonFragment, int id, BaseCenterDialog dlg) {
        this.orderId = id;
        this.commonFragment = orderCommonFragment;
        this.dialog = dlg;
        reset();
    }
}
