/*
 * Connects ModifyPasswordActivity's fields to the views in its layout and later releases them.
 * Construction looks up every id under a root view, by default the window's decor view, and stores
 * the activity; unbind clears that reference first and then every bound field, and throws if it is
 * called again.
 */
package com.gartenix.android.view.activity.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

/**
 * Held as an Unbinder, it gives the owner one call that releases all nineteen bound views.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until the first unbind.
     */
    private ModifyPasswordActivity target;

    /**
     * Passes the whole window's decor view to the two-argument constructor as the search root.
     */
    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        // Every lookup must succeed: a missing id or a view of another class throws, naming the
        // field from the quoted string, so the layout must contain all nineteen views, including
        // the three step layouts the activity hides and shows at run time.
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.accountImge = Utils.findRequiredViewAsType(source, R.id.account_imge, "field 'accountImge'", ImageView.class);
        target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
        target.verficationImge = Utils.findRequiredViewAsType(source, R.id.verfication_imge, "field 'verficationImge'", ImageView.class);
        target.inputLandVerficationCode = Utils.findRequiredViewAsType(source, R.id.input_land_verfication_code, "field 'inputLandVerficationCode'", ClearEditText.class);
        target.getLandVerfication = Utils.findRequiredViewAsType(source, R.id.get_land_verfication, "field 'getLandVerfication'", TextView.class);
        // The next button and the step labels are bound as TextView, which covers everything the
        // activity does with them: enabling, disabling, setting text and attaching a click
        // listener.
        target.stepNextTxt = Utils.findRequiredViewAsType(source, R.id.step_next_txt, "field 'stepNextTxt'", TextView.class);
        target.stepTypeOneLayout = Utils.findRequiredViewAsType(source, R.id.step_type_one_layout, "field 'stepTypeOneLayout'", LinearLayout.class);
        target.stepTypeTwoLayout = Utils.findRequiredViewAsType(source, R.id.step_type_two_layout, "field 'stepTypeTwoLayout'", LinearLayout.class);
        target.passwordImgeLock = Utils.findRequiredViewAsType(source, R.id.password_imge_lock, "field 'passwordImgeLock'", ImageView.class);
        target.stepTypeThreeLayout = Utils.findRequiredViewAsType(source, R.id.step_type_three_layout, "field 'stepTypeThreeLayout'", LinearLayout.class);
        target.stepOneTxt = Utils.findRequiredViewAsType(source, R.id.step_one_txt, "field 'stepOneTxt'", TextView.class);
        target.stepOneTitle = Utils.findRequiredViewAsType(source, R.id.step_one_title, "field 'stepOneTitle'", TextView.class);
        target.stepTwoTxt = Utils.findRequiredViewAsType(source, R.id.step_two_txt, "field 'stepTwoTxt'", TextView.class);
        target.stepTwoTitle = Utils.findRequiredViewAsType(source, R.id.step_two_title, "field 'stepTwoTitle'", TextView.class);
        target.stepThreeTxt = Utils.findRequiredViewAsType(source, R.id.step_three_txt, "field 'stepThreeTxt'", TextView.class);
        target.stepThreeTitle = Utils.findRequiredViewAsType(source, R.id.step_three_title, "field 'stepThreeTitle'", TextView.class);
        target.landTitleImge = Utils.findRequiredViewAsType(source, R.id.land_title_imge, "field 'landTitleImge'", ImageView.class);
        // The new-password input is bound as PasswordEditText, so the layout must use that widget
        // or a subclass of it for this id.
        target.inputNewPasswordCode = Utils.findRequiredViewAsType(source, R.id.input_new_password_code, "field 'inputNewPasswordCode'", PasswordEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Rejects a second call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops keeping the activity reachable.
        this.target = null;

        // Nulling each field drops the activity's hold on its views, so activity code must not
        // read these fields after unbind.
        target.commonTitleLayout = null;
        target.accountImge = null;
        target.inputLandAccount = null;
        target.verficationImge = null;
        target.inputLandVerficationCode = null;
        target.getLandVerfication = null;
        target.stepNextTxt = null;
        target.stepTypeOneLayout = null;
        target.stepTypeTwoLayout = null;
        target.passwordImgeLock = null;
        target.stepTypeThreeLayout = null;
        target.stepOneTxt = null;
        target.stepOneTitle = null;
        target.stepTwoTxt = null;
        target.stepTwoTitle = null;
        target.stepThreeTxt = null;
        target.stepThreeTitle = null;
        target.landTitleImge = null;
        target.inputNewPasswordCode = null;
    }
}
