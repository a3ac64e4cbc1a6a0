/*
 * Assigns the eleven @BindView fields of PeripheryStoreActivity from its layout and clears them
 * again on unbind. The constructor searches a root view by id for each field and casts the result
 * to the declared type. unbind nulls the same eleven fields and drops the target reference, which
 * also records whether the binding is still active.
 */
package com.gartenix.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.wiget.stabar.ScaleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class PeripheryStoreActivity_ViewBinding implements Unbinder {
  private PeripheryStoreActivity target;

  @UiThread
  public PeripheryStoreActivity_ViewBinding(PeripheryStoreActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryStoreActivity_ViewBinding(PeripheryStoreActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or binding stops with an exception
    // naming that field. PeripheryStoreActivity uses these fields without null checks, so they
    // must all be assigned when this constructor returns.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.peripheryImge = Utils.findRequiredViewAsType(source, R.id.periphery_imge, "field 'peripheryImge'", SimpleDraweeView.class);
    target.commentShopScore = Utils.findRequiredViewAsType(source, R.id.comment_shop_score, "field 'commentShopScore'", ScaleRatingBar.class);
    target.peripheryBanner = Utils.findRequiredViewAsType(source, R.id.periphery_banner, "field 'peripheryBanner'", Banner.class);
    target.peripheryGridRecy = Utils.findRequiredViewAsType(source, R.id.periphery_grid_recy, "field 'peripheryGridRecy'", RecyclerView.class);
    target.peripherySet = Utils.findRequiredViewAsType(source, R.id.periphery_set, "field 'peripherySet'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.itemInfoLayout = Utils.findRequiredViewAsType(source, R.id.item_info_layout, "field 'itemInfoLayout'", AutoRelativeLayout.class);
    target.itemTagTxt = Utils.findRequiredViewAsType(source, R.id.item_tag_txt, "field 'itemTagTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryStoreActivity target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.peripheryImge = null;
    target.commentShopScore = null;
    target.peripheryBanner = null;
    target.peripheryGridRecy = null;
    target.peripherySet = null;
    target.shopName = null;
    target.shopScore = null;
    target.shopAddress = null;
    target.itemInfoLayout = null;
    target.itemTagTxt = null;
  }
}
