/*
 * Butter Knife binder for ImageManagerActivity. It assigns the activity's six view fields (search
 * view, list, refresh layout, sort group, confirm text and confirm layout) by id from a view tree,
 * and unbind sets them all back to null. Binding must happen before the activity touches those
 * fields, because its listeners and requests use them directly.
 */
package com.gartenix.android.view.activity.manager.imge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ImageManagerActivity_ViewBinding implements Unbinder {
  private ImageManagerActivity activity;

  @UiThread
  public ImageManagerActivity_ViewBinding(ImageManagerActivity activity) {
    // With no explicit root, the window's decor view is searched for every id.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ImageManagerActivity_ViewBinding(ImageManagerActivity activity, View view) {
    this.activity = activity;

    // Each lookup fails at once, naming the field, if the id is missing or the view has an
    // unexpected type, so a layout change surfaces here rather than as a null field later.
    activity.searchView = Utils.findRequiredViewAsType(view, R.id.searchView, "field 'searchView'", SearchView.class);
    activity.imgeRecy = Utils.findRequiredViewAsType(view, R.id.imge_recy, "field 'imgeRecy'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.pictureLibraryGroup = Utils.findRequiredViewAsType(view, R.id.picture_library_group, "field 'pictureLibraryGroup'", RadioGroup.class);
    activity.tvRelease = Utils.findRequiredViewAsType(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    activity.pictureLibraryConfirmLayout = Utils.findRequiredViewAsType(view, R.id.picture_library_confirm_layout, "field 'pictureLibraryConfirmLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageManagerActivity activity = this.activity;
    // unbind works only once; a second call throws because the activity reference was already
    // cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so any later unbind call fails even
    // if clearing the fields does not complete.
    this.activity = null;

    activity.searchView = null;
    activity.imgeRecy = null;
    activity.refreshLayout = null;
    activity.pictureLibraryGroup = null;
    activity.tvRelease = null;
    activity.pictureLibraryConfirmLayout = null;
  }
}
