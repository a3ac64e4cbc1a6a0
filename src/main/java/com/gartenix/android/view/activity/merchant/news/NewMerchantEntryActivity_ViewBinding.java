/*
 * Connects a NewMerchantEntryActivity to its views. The constructor looks up each view by id under
 * a root view and stores it in the matching field of the activity, and unbind later sets all those
 * fields back to null. Lookups run in the order written, and the first missing or mistyped view
 * stops construction with an exception, so the activity's layout must contain every id listed. The
 * binding holds the activity until unbind, and unbind may run only once.
 */
package com.gartenix.android.view.activity.merchant.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewMerchantEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private NewMerchantEntryActivity target;

  @UiThread
  public NewMerchantEntryActivity_ViewBinding(NewMerchantEntryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMerchantEntryActivity_ViewBinding(NewMerchantEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field in the quoted string
    // when the id is absent or the view is not of the given class.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.shopeTypeOne = Utils.findRequiredViewAsType(source, R.id.shope_type_one, "field 'shopeTypeOne'", RadioButton.class);
    target.shopeTypeTwo = Utils.findRequiredViewAsType(source, R.id.shope_type_two, "field 'shopeTypeTwo'", RadioButton.class);
    target.shopTypeGroup = Utils.findRequiredViewAsType(source, R.id.shop_type_group, "field 'shopTypeGroup'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.inputShopName = Utils.findRequiredViewAsType(source, R.id.input_shop_name, "field 'inputShopName'", EditText.class);
    // The area and address fields are bound as TextView, not EditText like the name field; any
    // TextView subclass at these ids passes the check.
    target.inputShopArea = Utils.findRequiredViewAsType(source, R.id.input_shop_area, "field 'inputShopArea'", TextView.class);
    target.inputShopAddress = Utils.findRequiredViewAsType(source, R.id.input_shop_address, "field 'inputShopAddress'", TextView.class);
    // Nine image slots, each with its own id and field; adding or removing a slot means changing
    // the layout, the activity's fields, this constructor and unbind together.
    target.merchantShopImgeOne = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_one, "field 'merchantShopImgeOne'", SimpleDraweeView.class);
    target.merchantShopImgeTwo = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_two, "field 'merchantShopImgeTwo'", SimpleDraweeView.class);
    target.merchantShopImgeThree = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_three, "field 'merchantShopImgeThree'", SimpleDraweeView.class);
    target.merchantShopImgeFour = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_four, "field 'merchantShopImgeFour'", SimpleDraweeView.class);
    target.merchantShopImgeFive = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_five, "field 'merchantShopImgeFive'", SimpleDraweeView.class);
    target.merchantShopImgeSix = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_six, "field 'merchantShopImgeSix'", SimpleDraweeView.class);
    target.merchantShopImgeSeven = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_seven, "field 'merchantShopImgeSeven'", SimpleDraweeView.class);
    target.merchantShopImgeEight = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_eight, "field 'merchantShopImgeEight'", SimpleDraweeView.class);
    target.merchantShopImgeNine = Utils.findRequiredViewAsType(source, R.id.merchant_shop_imge_nine, "field 'merchantShopImgeNine'", SimpleDraweeView.class);
    target.submitMerchantDota = Utils.findRequiredViewAsType(source, R.id.submit_merchant_dota, "field 'submitMerchantDota'", TextView.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", EditText.class);
    target.inputIdcardName = Utils.findRequiredViewAsType(source, R.id.input_idcard_name, "field 'inputIdcardName'", EditText.class);
    target.inputPhoneName = Utils.findRequiredViewAsType(source, R.id.input_phone_name, "field 'inputPhoneName'", EditText.class);
    target.inputDeputyName = Utils.findRequiredViewAsType(source, R.id.input_deputy_name, "field 'inputDeputyName'", EditText.class);
    target.isBusinessLayout = Utils.findRequiredViewAsType(source, R.id.is_business_layout, "field 'isBusinessLayout'", AutoRelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.merchantLogoTitle = Utils.findRequiredViewAsType(source, R.id.merchant_logo_title, "field 'merchantLogoTitle'", TextView.class);
    target.shopAddressTitle = Utils.findRequiredViewAsType(source, R.id.shop_address_title, "field 'shopAddressTitle'", TextView.class);
    target.merchantIntroTxt = Utils.findRequiredViewAsType(source, R.id.merchant_intro_txt, "field 'merchantIntroTxt'", TextView.class);
    // The last lookup; if any lookup throws, the fields assigned before it stay set on the
    // activity.
    target.agreementChek = Utils.findRequiredViewAsType(source, R.id.agreement_chek, "field 'agreementChek'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached.
    NewMerchantEntryActivity target = this.target;
    // A second unbind call fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its code must not touch them once
    // unbind has run.
    target.commonTitleLayout = null;
    target.header = null;
    target.shopeTypeOne = null;
    target.shopeTypeTwo = null;
    target.shopTypeGroup = null;
    target.refreshLayout = null;
    target.inputShopName = null;
    target.inputShopArea = null;
    target.inputShopAddress = null;
    target.merchantShopImgeOne = null;
    target.merchantShopImgeTwo = null;
    target.merchantShopImgeThree = null;
    target.merchantShopImgeFour = null;
    target.merchantShopImgeFive = null;
    target.merchantShopImgeSix = null;
    target.merchantShopImgeSeven = null;
    target.merchantShopImgeEight = null;
    target.merchantShopImgeNine = null;
    target.submitMerchantDota = null;
    target.inputUserName = null;
    target.inputIdcardName = null;
    target.inputPhoneName = null;
    target.inputDeputyName = null;
    target.isBusinessLayout = null;
    target.line = null;
    target.merchantLogoTitle = null;
    target.shopAddressTitle = null;
    target.merchantIntroTxt = null;
    target.agreementChek = null;
  }
}
