/*
 * Connects the views of a GoodsDownViewHolder item to its fields, and clears all of them on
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

public class GoodsListAdapter$GoodsDownViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.GoodsDownViewHolder target;

  @UiThread
  public GoodsListAdapter$GoodsDownViewHolder_ViewBinding(GoodsListAdapter.GoodsDownViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or holds a different view
    // type.
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvWhyDown = Utils.findRequiredViewAsType(source, R.id.tvWhyDown, "field 'tvWhyDown'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tvDownTime, "field 'tvDownTime'", TextView.class);
    // The layout id btnCheckItem is bound to the field cxbDownMng. The sell row binds the same id
    // to its own checkbox.
    target.cxbDownMng = Utils.findRequiredViewAsType(source, R.id.btnCheckItem, "field 'cxbDownMng'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.GoodsDownViewHolder target = this.target;
    // A second unbind throws, because target is set to null below before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUp = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvStock = null;
    target.tvWhyDown = null;
    target.tvDownTime = null;
    target.cxbDownMng = null;
  }
}
