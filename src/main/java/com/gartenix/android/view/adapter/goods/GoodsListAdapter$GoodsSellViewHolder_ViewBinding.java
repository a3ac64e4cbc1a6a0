/*
 * Connects the views of a GoodsSellViewHolder item to its fields, and clears all of them on
 * unbind.
 */
package com.gartenix.android.view.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;

public class GoodsListAdapter$GoodsSellViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.GoodsSellViewHolder target;

  @UiThread
  public GoodsListAdapter$GoodsSellViewHolder_ViewBinding(GoodsListAdapter.GoodsSellViewHolder target,
      View source) {
    this.target = target;

    // The checkbox comes from id btnCheckItem; the field name only appears in error text.
    target.cxbGoodsMng = Utils.findRequiredViewAsType(source, R.id.btnCheckItem, "field 'cxbGoodsMng'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    // tvPrice and tvIntoPrice are separate ids; the adapter fills them with selling and purchasing
    // prices.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvIntoPrice = Utils.findRequiredViewAsType(source, R.id.tvIntoPrice, "field 'tvIntoPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.GoodsSellViewHolder target = this.target;
    // Guards against a double unbind. The target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cxbGoodsMng = null;
    target.tvEdit = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.tvIntoPrice = null;
  }
}
