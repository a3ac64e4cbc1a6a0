/*
 * Binds GoodChoiceActivity's views for ButterKnife: it finds the swipe list, the count label, the
 * confirm button and the title bar in the view tree and stores them in the activity's fields, and
 * unbind nulls them again. Each lookup throws if its view is missing or has another type.
 */
package com.gartenix.android.view.activity.manager.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GoodChoiceActivity_ViewBinding implements Unbinder {
  private GoodChoiceActivity target;

  @UiThread
  public GoodChoiceActivity_ViewBinding(GoodChoiceActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * @param target 目标类
   * @param source 原始视图
   */
  @UiThread
  public GoodChoiceActivity_ViewBinding(GoodChoiceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind fails the check
    // above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_good_num = null;
    target.tv_sure = null;
    target.commonTitleLayout = null;
  }
}
