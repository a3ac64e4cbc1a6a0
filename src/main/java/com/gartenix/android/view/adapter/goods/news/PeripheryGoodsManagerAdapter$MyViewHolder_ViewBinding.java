/*
 * Binds the holder's seven row views by id and later releases them. The constructor runs on the UI
 * thread and looks up each id in the source view, assigning the result to the holder's
 * package-visible field. unbind clears its own target before nulling the fields, so each binding
 * can be released only once.
 */
package com.gartenix.android.view.adapter.goods.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PeripheryGoodsManagerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PeripheryGoodsManagerAdapter.MyViewHolder target;

  @UiThread
  public PeripheryGoodsManagerAdapter$MyViewHolder_ViewBinding(PeripheryGoodsManagerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.selectedChekBtn = Utils.findRequiredViewAsType(source, R.id.selected_chek_btn, "field 'selectedChekBtn'", CheckBox.class);
    target.goodsImge = Utils.findRequiredViewAsType(source, R.id.goods_imge, "field 'goodsImge'", SimpleDraweeView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.itemTopLayout = Utils.findRequiredViewAsType(source, R.id.item_top_layout, "field 'itemTopLayout'", AutoRelativeLayout.class);
    target.itemImgeTag = Utils.findRequiredViewAsType(source, R.id.item_imge_tag, "field 'itemImgeTag'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryGoodsManagerAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedChekBtn = null;
    target.goodsImge = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.itemTopLayout = null;
    target.itemImgeTag = null;
    target.ivPlay = null;
  }
}
