/*
 * Binds CustomTagActivity's title bar and input box to their layout views when constructed, and
 * clears both fields again on unbind.
 */
package com.gartenix.android.view.activity.manager.shop.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class CustomTagActivity_ViewBinding implements Unbinder {
    private CustomTagActivity activity;

    @UiThread
    public CustomTagActivity_ViewBinding(CustomTagActivity activity) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CustomTagActivity_ViewBinding(CustomTagActivity activity, View source) {
        this.activity = activity;
        activity.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        activity.inputCustomTag = Utils.findRequiredViewAsType(source, R.id.input_custom_tag, "field 'inputCustomTag'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTagActivity target = this.activity;
        // A second unbind throws, because the target reference is dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference before nulling its fields makes later calls fail fast
        // rather than touch a stale target.
        this.activity = null;
        target.commonTitleLayout = null;
        target.inputCustomTag = null;
    }
}
