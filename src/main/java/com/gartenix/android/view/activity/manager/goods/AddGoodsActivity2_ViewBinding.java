/*
 * Binds the views of AddGoodsActivity2 by id into its fields and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, the two-argument one any given
 * root, and unbind may run only once.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;

public class AddGoodsActivity2_ViewBinding implements Unbinder {
    private AddGoodsActivity2 target;

    @UiThread
    public AddGoodsActivity2_ViewBinding(AddGoodsActivity2 target) {
        // The decor view is used as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGoodsActivity2_ViewBinding(AddGoodsActivity2 target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids, or holding a view of
        // another class there, fails at bind time rather than later.
        target.recommendGroup = Utils.findRequiredViewAsType(source, R.id.recommendGroup, "field 'recommendGroup'", RadioGroup.class);
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.inputGoodName = Utils.findRequiredViewAsType(source, R.id.input_good_name, "field 'inputGoodName'", EditText.class);
        target.inputGoodPrice = Utils.findRequiredViewAsType(source, R.id.input_good_price, "field 'inputGoodPrice'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGoodsActivity2 target = this.target;
        // A second call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendGroup = null;
        target.commonTitleLayout = null;
        target.inputGoodName = null;
        target.inputGoodPrice = null;
        target.tvSubmit = null;
    }
}
