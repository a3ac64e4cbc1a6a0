/*
 * Binds three views of a comment-list fragment layout onto that fragment's fields and clears them
 * again. The constructor looks up each id in the given root view and assigns it. unbind drops the
 * fragment reference first and then nulls each field.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ShopComentFragement_ViewBinding implements Unbinder {
  private ShopComentFragement target;

  @UiThread
  public ShopComentFragement_ViewBinding(ShopComentFragement target, View source) {
    this.target = target;

    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentListRecy = Utils.findRequiredViewAsType(source, R.id.comment_list_recy, "field 'commentListRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopComentFragement target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classics = null;
    target.refreshLayout = null;
    target.commentListRecy = null;
  }
}
