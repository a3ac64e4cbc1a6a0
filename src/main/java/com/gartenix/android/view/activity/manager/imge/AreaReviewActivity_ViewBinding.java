/*
 * Butter Knife binder for AreaReviewActivity. It fills the activity's image view and title bar
 * fields by id from a view tree, and unbind nulls them again so the activity no longer holds those
 * views.
 */
package com.gartenix.android.view.activity.manager.imge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class AreaReviewActivity_ViewBinding implements Unbinder {
  private AreaReviewActivity activity;

  @UiThread
  public AreaReviewActivity_ViewBinding(AreaReviewActivity activity) {
    // With no explicit root, the window's whole decor view is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AreaReviewActivity_ViewBinding(AreaReviewActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    activity.image_qrea = Utils.findRequiredViewAsType(view, R.id.image_qrea, "field 'image_qrea'", ImageView.class);
    activity.commonTitleLayout = Utils.findRequiredViewAsType(view, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaReviewActivity activity = this.activity;
    // Unbinding is allowed only once; a second call throws because the activity reference is
    // already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.image_qrea = null;
    activity.commonTitleLayout = null;
  }
}
