/*
 * Binds the three views of NewCouponCommonFragment from its inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it to the expected type. If a view
 * is missing or of another type, it fails with the quoted field name in the message. unbind nulls
 * the fields and may be called only once.
 */
package com.gartenix.android.view.fragment.subordinate.coupon.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class NewCouponCommonFragment_ViewBinding implements Unbinder {
  private NewCouponCommonFragment target;

  @UiThread
  public NewCouponCommonFragment_ViewBinding(NewCouponCommonFragment target, View source) {
    this.target = target;

    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.commentListRecy = Utils.findRequiredViewAsType(source, R.id.comment_list_recy, "field 'commentListRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponCommonFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classics = null;
    target.commentListRecy = null;
    target.refreshLayout = null;
  }
}
