/*
 * Connects the views of a GoodsAddViewHolder item to its fields, and clears those fields again on
 * unbind.
 */
package com.gartenix.android.view.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;

public class GoodsListAdapter$GoodsAddViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.GoodsAddViewHolder target;

  @UiThread
  public GoodsListAdapter$GoodsAddViewHolder_ViewBinding(GoodsListAdapter.GoodsAddViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not of the given type. The quoted field
    // name appears in that error message.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.GoodsAddViewHolder target = this.target;
    // unbind works only once; a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvSpec = null;
  }
}
