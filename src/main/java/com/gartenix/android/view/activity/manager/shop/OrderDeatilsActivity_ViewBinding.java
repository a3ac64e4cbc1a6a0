/*
 * Connects OrderDeatilsActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up every ID under a root view, casts it to the field's type
 * and writes it straight into the activity's package-visible fields. unbind nulls all of them and
 * drops its own target reference, so a second unbind fails fast. The layout must contain every
 * listed ID with a matching view type, or the lookup throws.
 */
package com.gartenix.android.view.activity.manager.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDeatilsActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound, set by the constructor. It is null after unbind, which also serves
     * as the already-unbound flag.
     */
    private OrderDeatilsActivity target;
    
    @UiThread
    public OrderDeatilsActivity_ViewBinding(OrderDeatilsActivity target)
    {
        // Without an explicit root, the lookups search the window's decor view, that is the whole
        // activity content, so the layout must already be inflated into the window.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public OrderDeatilsActivity_ViewBinding(OrderDeatilsActivity target, View source)
    {
        this.target = target;
        
        // A missing ID or a view of another type throws IllegalStateException, and the quoted text
        // names the field in that message.
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.orderNameTxt = Utils.findRequiredViewAsType(source, R.id.order_name_txt, "field 'orderNameTxt'", TextView.class);
        target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'headerIndicator'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.lyChild = Utils.findRequiredViewAsType(source, R.id.lyChild, "field 'lyChild'", LinearLayout.class);
        target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        target.orderGoodPrice = Utils.findRequiredViewAsType(source, R.id.order_good_price, "field 'orderGoodPrice'", TextView.class);
        target.orderGoodCoupon = Utils.findRequiredViewAsType(source, R.id.order_good_coupon, "field 'orderGoodCoupon'", TextView.class);
        target.orderGoodActvie = Utils.findRequiredViewAsType(source, R.id.order_good_actvie, "field 'orderGoodActvie'", TextView.class);
        // orderLine is a plain View, so it is only looked up, with no type cast.
        target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.orderGoodTime = Utils.findRequiredViewAsType(source, R.id.order_good_time, "field 'orderGoodTime'", TextView.class);
        target.orderGoodNum = Utils.findRequiredViewAsType(source, R.id.order_good_num, "field 'orderGoodNum'", TextView.class);
        target.orderGoodContent = Utils.findRequiredViewAsType(source, R.id.order_good_content, "field 'orderGoodContent'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        OrderDeatilsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // after unbind.
        this.target = null;
        
        // Nulling every field lets the views be released along with the activity; any later use of
        // these fields in the activity would hit null.
        target.commonTitleLayout = null;
        target.header = null;
        target.orderNameTxt = null;
        target.orderPayType = null;
        target.orderNum = null;
        target.orderAddress = null;
        target.tvGoodsNum = null;
        target.headerIndicator = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.lyChild = null;
        target.expansionLayout = null;
        target.orderGoodPrice = null;
        target.orderGoodCoupon = null;
        target.orderGoodActvie = null;
        target.orderLine = null;
        target.tvOrderPrice = null;
        target.orderGoodTime = null;
        target.orderGoodNum = null;
        target.orderGoodContent = null;
        target.refreshLayout = null;
    }
}
