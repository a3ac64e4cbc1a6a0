/*
 * Drives the login, registration and password-reset screens the way a user does, typing into their
 * EditTexts and clicking their buttons, then checks the next activity started, the toast shown or
 * the values SPUtils stored. SMS codes and picture captchas are sent asynchronously, so each test
 * polls host.server with waitFor until a code is recorded for the phone and then types that code.
 * The reset test ends by logging in with the new password, which shows the server kept the change.
 */
package com.gartenix.android.view.activity.land;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.land.news.NewModifyPasswordActivity;
import com.gartenix.android.view.activity.land.news.NewPasswordLoginActivity;
import com.gartenix.android.view.activity.merchant.MerchantEntryExampleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Logging in, run from the login screens as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new ShopHost for each test, so codes and accounts changed by one test do not carry into
     * the next.
     */
    @Rule
    public ShopHost host = new ShopHost();

    /**
     * Throws ClassCastException if the id is not an EditText, and NullPointerException if the
     * activity's layout lacks it.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLoginLandsInTheAccountsStore() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.input_land_account, "13800000001");
        // This click asks the server to send a code; the request runs in the background, so the
        // next line waits until the server has recorded one for this phone.
        login.findViewById(R.id.count_down_code_txt).performClick();
        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13800000001") != null);
        type(login, R.id.input_land_verification_code, host.server.lastSmsCode("13800000001"));
        login.findViewById(R.id.new_login_in).performClick();

        Intent next = nextScreen(login);
        assertEquals(MajorActivity.class.getName(), next.getComponent().getClassName());
        // SPUtils.get returns Object, hence the cast; a 32-character token and uid "1" are what
        // this server issues for this account.
        assertEquals(32, ((String) SPUtils.get(login, "token", "")).length());
        assertEquals("1", SPUtils.get(login, "uid", ""));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndAnEmptyPhoneIsCaught() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // No phone was typed, and the check runs before any request, so the toast can be read at
        // once without waiting.
        login.findViewById(R.id.new_login_in).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.input_land_account, "13800000001");
        login.findViewById(R.id.count_down_code_txt).performClick();
        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13800000001") != null);
        // Picks a code that is sure to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(login, R.id.input_land_verification_code, "000000".equals(host.server.lastSmsCode("13800000001")) ? "111111" : "000000");
        ShadowToast.reset();
        login.findViewById(R.id.new_login_in).performClick();
        assertEquals("验证码错误", toastAfter("the refusal"));
        // After a refused code, no token is stored.
        assertEquals("", SPUtils.get(login, "token", ""));
    }

    @Test
    public void passwordLoginOpensTheCommunityStore() {
        NewPasswordLoginActivity login = Robolectric.buildActivity(NewPasswordLoginActivity.class).setup().get();
        type(login, R.id.input_land_account, "13800000002");
        type(login, R.id.input_land_password_two, "shop1234");
        // Account 2 lands on the community store screen.
        login.findViewById(R.id.login_in).performClick();
        assertEquals(PeripheryStoreActivity.class.getName(), nextScreen(login).getComponent().getClassName());

        // The same screen is used again; only the password changes, so the refusal comes from the
        // password alone.
        type(login, R.id.input_land_password_two, "wrong");
        ShadowToast.reset();
        login.findViewById(R.id.login_in).performClick();
        assertEquals("账号或密码错误", toastAfter("the refusal"));
    }

    @Test
    public void theOlderLoginScreenLogsInInBothModes() {
        // The older screen has two modes with separate fields; SMS mode is used first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_land_account, "13800000001");
        login.findViewById(R.id.get_land_verfication).performClick();
        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13800000001") != null);
        type(login, R.id.input_land_verfication_code, host.server.lastSmsCode("13800000001"));
        login.findViewById(R.id.login_in).performClick();
        assertEquals(MajorActivity.class.getName(), nextScreen(login).getComponent().getClassName());

        // Switching to password mode hides the SMS layout; this mode has its own account field,
        // input_land_account_two.
        login.findViewById(R.id.land_type_two).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.land_type_one_layout).getVisibility());
        type(login, R.id.input_land_account_two, "13800000003");
        type(login, R.id.input_land_password_two, "shop1234");
        login.findViewById(R.id.login_in).performClick();
        // Account 3 is routed to the store-entry progress screen.
        assertEquals(com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity.class.getName(),
                nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void registeringPassesThePictureCheckAndTheSmsCode() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.input_land_account, "13900000009");
        // The first click on next opens the picture-check dialog instead of moving to step two.
        regist.findViewById(R.id.land_step_next).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        // Idling the main looper runs the work the dialog posted while it was being shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the host never tells a dialog's views that its window became visible; a device does
        check.findViewById(R.id.imge_code).onVisibilityAggregated(true);
        // The picture is requested only after the visibility call above, so the server has a
        // captcha only from then on.
        ShopHost.waitFor("the picture", () -> host.server.lastCaptcha() != null);
        ((EditText) check.findViewById(R.id.input_land_verfication_code)).setText(host.server.lastCaptcha());
        // A correct picture code makes the screen request the SMS code.
        check.findViewById(R.id.land_verfaction_txt).performClick();

        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13900000009") != null);
        // Step two becomes visible once the picture check has passed.
        assertEquals(View.VISIBLE, regist.findViewById(R.id.regist_step_two_layout).getVisibility());
        ViewGroup codeView = regist.findViewById(R.id.input_regist_verfication_code);
        // The code is typed into et_code one digit per setText, each call replacing the field's
        // text, rather than as a whole code in one call.
        for (char digit : host.server.lastSmsCode("13900000009").toCharArray()) {
            ((EditText) codeView.findViewById(R.id.et_code)).setText(String.valueOf(digit));
        }
        // The same next button now submits the registration.
        regist.findViewById(R.id.land_step_next).performClick();
        assertEquals("注册成功", toastAfter("the registration"));
        // the screen stays under the store-entry prompt until it is answered
        assertFalse(regist.isFinishing());
        // Confirming the prompt starts the example screen and finishes the registration screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt_enter).performClick();
        assertEquals(MerchantEntryExampleActivity.class.getName(), nextScreen(regist).getComponent().getClassName());
        assertTrue(regist.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheSliderAndTheCode() {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.input_land_account, "13800000002");
        modify.findViewById(R.id.step_next_txt).performClick();
        // The slider is found by walking the dialog's view tree, since the test has no id for it.
        SeekBar slider = findSeekBar(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The secondary progress is used as the target position; setProgress does not call
        // onStopTrackingTouch, so the listener is invoked by hand, as releasing a finger would do.
        slider.setProgress(slider.getSecondaryProgress());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);

        // A passed slider check makes the screen request the SMS code for the phone.
        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13800000002") != null);
        type(modify, R.id.input_land_verfication_code, host.server.lastSmsCode("13800000002"));
        modify.findViewById(R.id.step_next_txt).performClick();
        // Step three appears only after the server accepts the code, so the test polls for it.
        ShopHost.waitFor("step three", () -> modify.findViewById(R.id.step_type_three_layout).getVisibility() == View.VISIBLE);
        type(modify, R.id.input_new_password_code, "newpass99");
        modify.findViewById(R.id.step_next_txt).performClick();
        assertEquals("修改成功", toastAfter("the change"));

        // A fresh password-login screen with the new password proves the server stored it.
        NewPasswordLoginActivity login = Robolectric.buildActivity(NewPasswordLoginActivity.class).setup().get();
        type(login, R.id.input_land_account, "13800000002");
        type(login, R.id.input_land_password_two, "newpass99");
        login.findViewById(R.id.login_in).performClick();
        assertEquals(PeripheryStoreActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void theNewResetScreenSetsThePasswordWithTheCode() {
        // The newer reset screen uses different ids and submits the code and the new password in
        // one step.
        NewModifyPasswordActivity reset = Robolectric.buildActivity(NewModifyPasswordActivity.class).setup().get();
        type(reset, R.id.input_account, "13800000001");
        reset.findViewById(R.id.get_verfication_code).performClick();
        ShopHost.waitFor("the SMS", () -> host.server.lastSmsCode("13800000001") != null);
        type(reset, R.id.input_verification_code, host.server.lastSmsCode("13800000001"));
        type(reset, R.id.input_new_password, "another88");
        reset.findViewById(R.id.submit_change).performClick();
        assertEquals("密码重置成功", toastAfter("the reset"));
    }

    /**
     * Returns the first SeekBar in depth-first order, or null when there is none, in which case
     * the caller's slider calls throw NullPointerException.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
