package com.gartenix.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;

/**
 * Assigns each bound field of the dialog by view id. Every lookup is required, so a layout missing
 * one of these ids fails here instead of leaving a null field.
 */
public class GoodsEditDialogFragment_ViewBinding implements Unbinder {
  private GoodsEditDialogFragment target;

  @UiThread
  public GoodsEditDialogFragment_ViewBinding(GoodsEditDialogFragment target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvCurrentStock = Utils.findRequiredViewAsType(source, R.id.tvCurrentStock, "field 'tvCurrentStock'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtStock = Utils.findRequiredViewAsType(source, R.id.edtStock, "field 'edtStock'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEditDialogFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field is null, so code that touches the views after unbind sees
    // null.
    target.ivGoodsImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCurrentPrice = null;
    target.tvCurrentStock = null;
    target.edtPrice = null;
    target.edtStock = null;
    target.tvConfirm = null;
  }
}
