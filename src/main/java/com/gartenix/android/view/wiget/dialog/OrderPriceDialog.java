/*
 * Presents five price rows with matching pay_deatil labels in an 85%-width dialog built from
 * dialog_pay_detail. The base dialog inflates and binds the views in onCreateView. Then
 * setUiBeforShow makes both the confirm text and the close view dismiss it. Callers store a title
 * with setTitle, then pass an OrderPriceBean to showPrices. showPrices reads that title and writes
 * into bound views, so it must run after the views are bound and after setTitle, or the title
 * shows empty.
 */
package com.gartenix.android.view.wiget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.entiy.OrderPriceBean;
import com.flyco.dialog.widget.base.BaseDialog;

public class OrderPriceDialog extends BaseDialog<OrderPriceDialog> {
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvUrgentPrice)
    TextView tvUrgentPrice;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.pay_deatil_one_txt)
    TextView payDeatilOneTxt;
    @BindView(R.id.pay_deatil_two_txt)
    TextView payDeatilTwoTxt;
    @BindView(R.id.pay_deatil_three_txt)
    TextView payDeatilThreeTxt;
    @BindView(R.id.pay_deatil_four_txt)
    TextView payDeatilFourTxt;
    @BindView(R.id.pay_deatil_five_txt)
    TextView payDeatilFiveTxt;
    @BindView(R.id.view2)
    LinearLayout view2;
    /**
     * Held until showPrices copies it into tvTitle, so changing it later has no visible effect
     * until showPrices runs again.
     */
    private String title;

    public OrderPriceDialog(Context context) {
        super(context);
    }

    public void showPrices(OrderPriceBean bean) {
        tvTitle.setText(title);
        // A null bean blanks all five amounts but leaves every row and its label visible.
        if (bean == null) {
            tvGoodsPrice.setText("");
            tvUrgentPrice.setText("");
            tvCouponPrice.setText("");
            tvShopPrice.setText("");
            tvPayPrice.setText("");
        } else {
            // Each of the five rows follows one rule: a zero amount hides both the value view and
            // its pay_deatil label, otherwise the value is written. Numeric amounts are compared
            // with 0. The coupon and payable amounts are compared as text, so only the exact
            // string "0.00" counts as zero there.
            if (bean.getTotal_price() == 0) {
                tvGoodsPrice.setVisibility(View.GONE);
                payDeatilOneTxt.setVisibility(View.GONE);
            } else {
                tvGoodsPrice.setText(String.format("￥%s", bean.getTotal_price()));
            }

            if (bean.getUrgent_price() == 0) {
                tvUrgentPrice.setVisibility(View.GONE);
                payDeatilTwoTxt.setVisibility(View.GONE);

            } else {
                tvUrgentPrice.setText(String.format("￥%s", bean.getUrgent_price()));
            }

            if (bean.getCoupon_price().equals("0.00")) {
                tvCouponPrice.setVisibility(View.GONE);
                payDeatilThreeTxt.setVisibility(View.GONE);

            } else {
                tvCouponPrice.setText(String.format("￥%s", bean.getCoupon_price()));
            }

            if (bean.getActivity() == 0) {
                tvShopPrice.setVisibility(View.GONE);
                payDeatilFourTxt.setVisibility(View.GONE);

            } else {
                tvShopPrice.setText(String.format("￥%s", bean.getActivity()));
            }

            if (bean.getOrder_amount().equals("0.00")) {
                tvPayPrice.setVisibility(View.GONE);
                payDeatilFiveTxt.setVisibility(View.GONE);

            } else {
                tvPayPrice.setText(String.format("￥%s", bean.getOrder_amount()));
            }

            // All five values are written again whatever the checks above decided, so hidden views
            // also hold text and the checks only set visibility; a coupon_price of "5.00" becomes
            // "￥5.00".
            tvGoodsPrice.setText(String.format("￥%s", bean.getTotal_price()));
            tvUrgentPrice.setText(String.format("￥%s", bean.getUrgent_price()));
            tvCouponPrice.setText(String.format("￥%s", bean.getCoupon_price()));
            tvShopPrice.setText(String.format("￥%s", bean.getActivity()));
            tvPayPrice.setText(String.format("￥%s", bean.getOrder_amount()));
        }

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_pay_detail, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Confirm and close both only dismiss; neither passes a result back to the caller.
        tvConfirm.setOnClickListener(view -> dismiss());
        ivClose.setOnClickListener(view -> dismiss());
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
