/*
 * Connects the settings fragment's seventeen bound view fields to the views of its layout and
 * releases them again. The constructor finds each id in the root view and casts it to the field's
 * type; it fails with an exception naming the field if a view is absent or of another type. unbind
 * forgets the fragment first and then sets every field back to null.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopSetFragment_ViewBinding implements Unbinder {
  private ShopSetFragment target;

  @UiThread
  public ShopSetFragment_ViewBinding(ShopSetFragment target, View source) {
    // Kept so unbind can reach the fields later; a null value marks the binding as cleared.
    this.target = target;

    // The description string appears only in the exception message, and each id and type must
    // match the layout the fragment inflates and the field's declared type.
    target.setShopStartTime = Utils.findRequiredViewAsType(source, R.id.set_shop_start_time, "field 'setShopStartTime'", TextView.class);
    target.setShopEndTime = Utils.findRequiredViewAsType(source, R.id.set_shop_end_time, "field 'setShopEndTime'", TextView.class);
    target.setDistributionScope = Utils.findRequiredViewAsType(source, R.id.set_distribution_scope, "field 'setDistributionScope'", EditText.class);
    target.setDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.set_delivery_price, "field 'setDeliveryPrice'", EditText.class);
    target.submitSetData = Utils.findRequiredViewAsType(source, R.id.submit_set_data, "field 'submitSetData'", TextView.class);
    target.setShopDistribution = Utils.findRequiredViewAsType(source, R.id.set_shop_distribution, "field 'setShopDistribution'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.modifyShopNameLayout = Utils.findRequiredViewAsType(source, R.id.modify_shop_name_layout, "field 'modifyShopNameLayout'", AutoRelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.setShopName = Utils.findRequiredViewAsType(source, R.id.set_shop_name, "field 'setShopName'", TextView.class);
    target.openNoticePrintVoice = Utils.findRequiredViewAsType(source, R.id.open_notice_print_voice, "field 'openNoticePrintVoice'", SwitchButton.class);
    target.fullReductionTxt = Utils.findRequiredViewAsType(source, R.id.full_reduction_txt, "field 'fullReductionTxt'", EditText.class);
    target.sentPriceLayout = Utils.findRequiredViewAsType(source, R.id.sent_price_layout, "field 'sentPriceLayout'", AutoRelativeLayout.class);
    target.fullReductionLayout = Utils.findRequiredViewAsType(source, R.id.full_reduction_layout, "field 'fullReductionLayout'", AutoRelativeLayout.class);
    target.sentPriceTxt = Utils.findRequiredViewAsType(source, R.id.sent_price_txt, "field 'sentPriceTxt'", EditText.class);
    target.sentTitleTxt = Utils.findRequiredViewAsType(source, R.id.sent_title_txt, "field 'sentTitleTxt'", TextView.class);
    target.distributionLayout = Utils.findRequiredViewAsType(source, R.id.distribution_layout, "field 'distributionLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSetFragment target = this.target;
    // Calling unbind a second time throws here, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment must not touch these fields until a new binding assigns them.
    target.setShopStartTime = null;
    target.setShopEndTime = null;
    target.setDistributionScope = null;
    target.setDeliveryPrice = null;
    target.submitSetData = null;
    target.setShopDistribution = null;
    target.header = null;
    target.modifyShopNameLayout = null;
    target.refreshLayout = null;
    target.setShopName = null;
    target.openNoticePrintVoice = null;
    target.fullReductionTxt = null;
    target.sentPriceLayout = null;
    target.fullReductionLayout = null;
    target.sentPriceTxt = null;
    target.sentTitleTxt = null;
    target.distributionLayout = null;
  }
}
