/*
 * Connects ShopWalletFragment's annotated view fields to the views in its inflated layout. The
 * constructor looks up each id in source, checks the view's type and stores it in the matching
 * field. unbind clears the same fields and can succeed only once for each binding.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopWalletFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; a null value marks bindings that are already cleared.
     */
    private ShopWalletFragment target;

    @UiThread
    public ShopWalletFragment_ViewBinding(ShopWalletFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name serves only for that error message.
        target.shopWalletBalance = Utils.findRequiredViewAsType(source, R.id.shop_wallet_balance, "field 'shopWalletBalance'", TextView.class);
        target.shopWalletDateProfit = Utils.findRequiredViewAsType(source, R.id.shop_wallet_date_profit, "field 'shopWalletDateProfit'", TextView.class);
        target.shopWalletMonthProfit = Utils.findRequiredViewAsType(source, R.id.shop_wallet_month_profit, "field 'shopWalletMonthProfit'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toPresentationTxt = Utils.findRequiredViewAsType(source, R.id.to_presentation_txt, "field 'toPresentationTxt'", TextView.class);
        target.toApplyWithdrawTxt = Utils.findRequiredViewAsType(source, R.id.to_apply_withdraw_txt, "field 'toApplyWithdrawTxt'", TextView.class);
        target.toManagerPassword = Utils.findRequiredViewAsType(source, R.id.to_manager_password, "field 'toManagerPassword'", ImageView.class);
        target.pie_chat2 = Utils.findRequiredViewAsType(source, R.id.pie_chat2, "field 'pie_chat2'", PieChart.class);
        target.toShopSalesDeatils = Utils.findRequiredViewAsType(source, R.id.to_shop_sales_deatils, "field 'toShopSalesDeatils'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
        target.shopWalletMonthProfitIntro = Utils.findRequiredViewAsType(source, R.id.shop_wallet_month_profit_intro, "field 'shopWalletMonthProfitIntro'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopWalletFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the fragment.
        this.target = null;

        // Nulling every field releases the views, and fragment code that uses them afterwards gets
        // null.
        target.shopWalletBalance = null;
        target.shopWalletDateProfit = null;
        target.shopWalletMonthProfit = null;
        target.refreshLayout = null;
        target.toPresentationTxt = null;
        target.toApplyWithdrawTxt = null;
        target.toManagerPassword = null;
        target.pie_chat2 = null;
        target.toShopSalesDeatils = null;
        target.tvSalePrice = null;
        target.shopWalletMonthProfitIntro = null;
    }
}
