/*
 * Binds LoginActivity's fields to the views in its layout and releases them again. One constructor
 * uses the window's decor view as the search root; the other accepts any root view, looks up each
 * id there, assigns the matching field and keeps the activity until unbind. unbind may run only
 * once: it drops the stored activity first and then sets every bound field back to null, so a
 * second call throws.
 */
package com.gartenix.android.view.activity.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.edit.ClearEditText;
import com.gartenix.android.view.wiget.edit.PasswordEditText;

/**
 * Implements Unbinder, so the owner can hold this object and release all the views with one unbind
 * call without knowing the activity type.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were assigned; it is non-null from construction until the first
     * unbind and null afterwards, which is how unbind detects a repeated call.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets a caller choose a narrower root view to search instead of the whole decor view.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted field name goes into that error so the failing field can be found;
        // lookups are independent, so their order does not change the result.
        target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'commonTitleLayout'", CommonTitle.class);
        target.accountImge = Utils.findRequiredViewAsType(source, R.id.account_imge, "field 'accountImge'", ImageView.class);
        target.inputLandAccount = Utils.findRequiredViewAsType(source, R.id.input_land_account, "field 'inputLandAccount'", ClearEditText.class);
        target.verficationImge = Utils.findRequiredViewAsType(source, R.id.verfication_imge, "field 'verficationImge'", ImageView.class);
        target.inputLandVerficationCode = Utils.findRequiredViewAsType(source, R.id.input_land_verfication_code, "field 'inputLandVerficationCode'", ClearEditText.class);
        target.getLandVerfication = Utils.findRequiredViewAsType(source, R.id.get_land_verfication, "field 'getLandVerfication'", TextView.class);
        target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", TextView.class);
        target.landTypeOne = Utils.findRequiredViewAsType(source, R.id.land_type_one, "field 'landTypeOne'", RadioButton.class);
        target.landTypeTwo = Utils.findRequiredViewAsType(source, R.id.land_type_two, "field 'landTypeTwo'", RadioButton.class);
        // Both type layouts are bound as LinearLayout, so the layout must declare these ids with
        // LinearLayout or a subclass of it.
        target.landTypeOneLayout = Utils.findRequiredViewAsType(source, R.id.land_type_one_layout, "field 'landTypeOneLayout'", LinearLayout.class);
        target.accountImgeTwo = Utils.findRequiredViewAsType(source, R.id.account_imge_two, "field 'accountImgeTwo'", ImageView.class);
        target.inputLandAccountTwo = Utils.findRequiredViewAsType(source, R.id.input_land_account_two, "field 'inputLandAccountTwo'", ClearEditText.class);
        target.passwordImgeTwo = Utils.findRequiredViewAsType(source, R.id.password_imge_two, "field 'passwordImgeTwo'", ImageView.class);
        // The password input is bound as PasswordEditText while the account inputs use
        // ClearEditText; changing the widget in the layout means changing the class here as well.
        target.inputLandPasswordTwo = Utils.findRequiredViewAsType(source, R.id.input_land_password_two, "field 'inputLandPasswordTwo'", PasswordEditText.class);
        target.landTypeTwoLayout = Utils.findRequiredViewAsType(source, R.id.land_type_two_layout, "field 'landTypeTwoLayout'", LinearLayout.class);
        target.landLoginQuestionLayout = Utils.findRequiredViewAsType(source, R.id.land_login_question_layout, "field 'landLoginQuestionLayout'", LinearLayout.class);
        target.landForgetTxt = Utils.findRequiredViewAsType(source, R.id.land_forget_txt, "field 'landForgetTxt'", TextView.class);
        target.landQuestionTxt = Utils.findRequiredViewAsType(source, R.id.land_question_txt, "field 'landQuestionTxt'", TextView.class);
        target.phoneRegistIn = Utils.findRequiredViewAsType(source, R.id.phone_regist_in, "field 'phoneRegistIn'", TextView.class);
        target.phoneForgetPassword = Utils.findRequiredViewAsType(source, R.id.phone_forget_password, "field 'phoneForgetPassword'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A repeated unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Nulling every field drops the activity's hold on its views, so activity code must not
        // read these fields after unbind.
        target.commonTitleLayout = null;
        target.accountImge = null;
        target.inputLandAccount = null;
        target.verficationImge = null;
        target.inputLandVerficationCode = null;
        target.getLandVerfication = null;
        target.loginIn = null;
        target.landTypeOne = null;
        target.landTypeTwo = null;
        target.landTypeOneLayout = null;
        target.accountImgeTwo = null;
        target.inputLandAccountTwo = null;
        target.passwordImgeTwo = null;
        target.inputLandPasswordTwo = null;
        target.landTypeTwoLayout = null;
        target.landLoginQuestionLayout = null;
        target.landForgetTxt = null;
        target.landQuestionTxt = null;
        target.phoneRegistIn = null;
        target.phoneForgetPassword = null;
    }
}
