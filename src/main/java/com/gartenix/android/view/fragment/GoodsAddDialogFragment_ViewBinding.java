/*
 * Binds the views of the add-goods form to the fields of GoodsAddDialogFragment and clears them
 * again in unbind. The constructor must run on the UI thread against an inflated layout that
 * contains every id used here, and unbind can run once per binding.
 */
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

public class GoodsAddDialogFragment_ViewBinding implements Unbinder {
  private GoodsAddDialogFragment target;

  @UiThread
  public GoodsAddDialogFragment_ViewBinding(GoodsAddDialogFragment target, View source) {
    this.target = target;

    // The three edit fields are checked to be EditText, matching the fragment's field types. A
    // missing id or a view of another class throws, with the quoted field name in the message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtIntoPrice = Utils.findRequiredViewAsType(source, R.id.edtIntoPrice, "field 'edtIntoPrice'", EditText.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tvFormat, "field 'tvFormat'", TextView.class);
    target.tvMakeFrom = Utils.findRequiredViewAsType(source, R.id.tvMakeFrom, "field 'tvMakeFrom'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtStock = Utils.findRequiredViewAsType(source, R.id.edtStock, "field 'edtStock'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddDialogFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the fragment drop the old layout; these fields stay null
    // until the views are bound again.
    target.ivGoodsImg = null;
    target.tvTitle = null;
    target.edtIntoPrice = null;
    target.tvClassify = null;
    target.tvUnit = null;
    target.tvFormat = null;
    target.tvMakeFrom = null;
    target.edtPrice = null;
    target.edtStock = null;
    target.tvConfirm = null;
    target.tvGoodsNum = null;
  }
}
