/*
 * Binds fourteen views of AddGoodsActivity by id into its fields and nulls them all again on
 * unbind. Every one of these ids must exist in the layout with the expected view class, or binding
 * fails in the constructor. After unbind the binding holds no reference to the activity, and the
 * activity holds none of these views.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;

    @UiThread
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        // Uses the activity's decor view as the root, so ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of a different class throws, with the
        // quoted field name in the message.
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", RadioButton.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
        target.recommedGroup = Utils.findRequiredViewAsType(source, R.id.recommed_group, "field 'recommedGroup'", RadioGroup.class);
        target.addImge = Utils.findRequiredViewAsType(source, R.id.add_imge, "field 'addImge'", SimpleDraweeView.class);
        target.submitDota = Utils.findRequiredViewAsType(source, R.id.submit_dota, "field 'submitDota'", TextView.class);
        target.inputGoodName = Utils.findRequiredViewAsType(source, R.id.input_good_name, "field 'inputGoodName'", EditText.class);
        target.inputGoodPrice = Utils.findRequiredViewAsType(source, R.id.input_good_price, "field 'inputGoodPrice'", EditText.class);
        // The pager, the recycler list and the item views below are looked up in the same root as
        // the form fields, so they must be part of the activity layout itself, not of an adapter's
        // item layout.
        target.imgePager = Utils.findRequiredViewAsType(source, R.id.imge_pager, "field 'imgePager'", ViewPager.class);
        target.displayRecy = Utils.findRequiredViewAsType(source, R.id.display_recy, "field 'displayRecy'", RecyclerView.class);
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", AppCompatImageView.class);
        target.closeImge = Utils.findRequiredViewAsType(source, R.id.close_imge, "field 'closeImge'", AppCompatImageView.class);
        target.itemDisplayLayout = Utils.findRequiredViewAsType(source, R.id.item_display_layout, "field 'itemDisplayLayout'", AutoRelativeLayout.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGoodsActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there needs a matching
        // line here.
        target.commonTitleLayout = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.recommedGroup = null;
        target.addImge = null;
        target.submitDota = null;
        target.inputGoodName = null;
        target.inputGoodPrice = null;
        target.imgePager = null;
        target.displayRecy = null;
        target.itemImg = null;
        target.closeImge = null;
        target.itemDisplayLayout = null;
        target.ivPlay = null;
    }
}
