/*
 * Drives the store's withdrawal-account screens in Robolectric against the server kept by the
 * ShopHost rule, and checks the results both on screen and in that server's stored data. Each step
 * builds the next activity from the intent the previous click started, so the screens must be
 * opened in the order the app chains them. Toasts are reset before a step whose message is read,
 * so the assertion sees that step's toast and not an earlier one. The account helper reads the
 * withdrawal record that every assertion on stored card and password data checks.
 */
package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static com.gartenix.android.view.fragment.OrderJobsTest.text;
import static com.gartenix.android.view.fragment.ShopTabTest.payPassword;
import static com.gartenix.android.view.fragment.ShopTabTest.shopPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.shop.AddBankCardActivity;
import com.gartenix.android.view.activity.manager.shop.AddUserInfoActivity;
import com.gartenix.android.view.activity.manager.shop.ModifyWithdrawPasswordActivity;
import com.gartenix.android.view.activity.manager.shop.PasswordManagerActivity;
import com.gartenix.android.view.activity.manager.shop.SetWithdrawPasswordActivity;
import com.gartenix.android.view.activity.manager.shop.VerficationIdCardActivity;
import com.gartenix.android.view.activity.manager.shop.VerificationPhoneActivity;
import com.gartenix.android.view.activity.manager.shop.WithdrawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The full store's withdrawal account: the card, its holder, the phone check and the withdrawal password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class WithdrawalAccountTest {

    /**
     * The rule supplies the signed-in store, the server whose data and SMS codes the tests read,
     * and the waiting helpers.
     */
    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aCardAndAPasswordSetAreKeptAndTheWithdrawalUsesThem() throws Exception {
        // The stored card is removed first, so the wallet has no card and the flow must go through
        // adding one.
        account().remove("bank");
        MajorActivity major = host.openStore("13800000001");
        View wallet = shopPage(major, "我的钱包");
        // Waiting for the balance text shows the wallet data has loaded before its buttons are
        // used.
        waitFor("the wallet", () -> text(wallet, R.id.shop_wallet_balance).startsWith("1286.40"));
        wallet.findViewById(R.id.to_apply_withdraw_txt).performClick();
        // Without a card, the withdraw button shows a dialog, and its confirm button leads to the
        // card screen built next.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Activity card = Robolectric.buildActivity(AddBankCardActivity.class, nextScreen(major)).setup().get();
        ((EditText) card.findViewById(R.id.input_bank_card)).setText("6225889876543210013");
        // The bank name is filled in from the typed number alone, before the next button is
        // pressed.
        assertEquals("招商银行", text(card, R.id.bank_card_name));
        card.findViewById(R.id.bind_card_next).performClick();

        Activity holder = Robolectric.buildActivity(AddUserInfoActivity.class, nextScreen(card)).setup().get();
        assertEquals("银行卡\t\t招商银行", text(holder, R.id.bank_name_txt));
        holder.findViewById(R.id.apply_agreement_info).performClick();
        // The agreement link opens a screen whose "wap" extra carries this address.
        assertEquals("http://app.example/api/v4/show/protocol", nextScreen(holder).getStringExtra("wap"));
        ((EditText) holder.findViewById(R.id.input_bank_user_name)).setText("林小园");
        ((EditText) holder.findViewById(R.id.input_id_card)).setText("110101199003074514");
        ((EditText) holder.findViewById(R.id.input_phone_number)).setText("13912345678");
        holder.findViewById(R.id.is_agreement).performClick();
        holder.findViewById(R.id.submit_card_info).performClick();

        Activity phone = Robolectric.buildActivity(VerificationPhoneActivity.class, nextScreen(holder)).setup().get();
        // The code is read from the server only after it has recorded one for this phone, since
        // sending may finish after the screen opens.
        waitFor("the code", () -> host.server.lastSmsCode("13912345678") != null);
        // Digits go into the code field one at a time, each replacing the text, the way a
        // single-character input box is filled.
        for (char digit : host.server.lastSmsCode("13912345678").toCharArray()) {
            ((EditText) phone.findViewById(R.id.et_code)).setText(String.valueOf(digit));
        }
        phone.findViewById(R.id.bind_card_next).performClick();

        Activity password = Robolectric.buildActivity(SetWithdrawPasswordActivity.class, nextScreen(phone)).setup().get();
        // The same password is typed and submitted twice: once to set it and once to confirm it.
        for (int i = 0; i < 2; i++) {
            ((EditText) password.findViewById(R.id.input_withdraw_password)).setText("246810");
            password.findViewById(R.id.set_password_next).performClick();
        }
        assertEquals("银行卡绑定成功", toastAfter("the card"));
        // The server's record now holds the card number, the holder's name and the password typed
        // above.
        assertEquals("6225889876543210013", account().getJSONObject("bank").getString("num"));
        assertEquals("林小园", account().getJSONObject("bank").getString("name"));
        assertEquals("246810", account().getString("password"));

        ((TextView) wallet.findViewById(R.id.shop_wallet_balance)).setText("");
        ((SmartRefreshLayout) wallet.findViewById(R.id.refreshLayout)).autoRefresh();
        // The balance text was cleared before the refresh, so this wait succeeds only after the
        // refreshed data arrives.
        waitFor("the wallet again", () -> text(wallet, R.id.shop_wallet_balance).startsWith("1286.40"));
        wallet.findViewById(R.id.to_apply_withdraw_txt).performClick();
        Intent intent = nextScreen(major);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // The withdrawal screen must show the newly added card before an amount is entered.
        waitFor("the new card", () -> text(withdraw, R.id.withdraw_bank_info).startsWith("到账银行卡：招商银行"));
        ((EditText) withdraw.findViewById(R.id.input_withdraw_money)).setText("50");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        // Earlier toasts are cleared so the assertion below reads only the withdrawal's result.
        ShadowToast.reset();
        // Pays with the password just set, which the server must accept for the withdrawal to be
        // submitted.
        payPassword("246810");
        assertEquals("提现申请已提交", toastAfter("the withdrawal"));
    }

    @Test
    public void aForgottenPasswordIsSetAgainAfterTheHolderAndThePhoneAreChecked() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View wallet = shopPage(major, "我的钱包");
        waitFor("the wallet", () -> text(wallet, R.id.shop_wallet_balance).startsWith("1286.40"));
        wallet.findViewById(R.id.to_manager_password).performClick();
        Activity manager = Robolectric.buildActivity(PasswordManagerActivity.class, nextScreen(major)).setup().get();
        manager.findViewById(R.id.to_forget_password).performClick();
        Activity identity = Robolectric.buildActivity(VerficationIdCardActivity.class, nextScreen(manager)).setup().get();
        ((EditText) identity.findViewById(R.id.input_user_name)).setText("陈绿野");
        ((EditText) identity.findViewById(R.id.input_id_card)).setText("11010119900307451");
        // An ID number one digit short leaves the next button disabled.
        assertFalse(identity.findViewById(R.id.withdraw_step_next).isEnabled());
        // Each pair is an ID number and the refusal it must bring; null marks the number accepted,
        // whose click moves on to the next screen.
        for (String[] id : new String[][]{{"110101199003074514", "姓名与身份证号不一致"}, {"330106198805120015", null}}) {
            ((EditText) identity.findViewById(R.id.input_id_card)).setText(id[0]);
            ShadowToast.reset();
            identity.findViewById(R.id.withdraw_step_next).performClick();
            if (id[1] != null) {
                assertEquals(id[1], toastAfter("the refusal"));
            }
        }

        // The name checked above must match the holder shown on the card screen.
        Activity forgot = Robolectric.buildActivity(ModifyWithdrawPasswordActivity.class, nextScreen(identity)).setup().get();
        waitFor("the card", () -> text(forgot, R.id.bank_card_user_name).equals("持卡人\t\t陈绿野"));
        forgot.findViewById(R.id.bank_card_txt).performClick();
        // The first number is refused; the second, the store's own sign-in number, is accepted and
        // opens the phone check.
        for (String number : new String[]{"13912345678", "13800000001"}) {
            ((EditText) forgot.findViewById(R.id.input_phone_number)).setText(number);
            forgot.findViewById(R.id.withdraw_step_next).performClick();
        }
        // The latest toast is still the first number's refusal, because the accepted number shows
        // none.
        assertEquals("所输入号码不正确!", ShadowToast.getTextOfLatestToast());
        Activity phone = Robolectric.buildActivity(VerificationPhoneActivity.class, nextScreen(forgot)).setup().get();
        waitFor("the code", () -> host.server.lastSmsCode("13800000001") != null);
        for (char digit : host.server.lastSmsCode("13800000001").toCharArray()) {
            ((EditText) phone.findViewById(R.id.et_code)).setText(String.valueOf(digit));
        }
        phone.findViewById(R.id.bind_card_next).performClick();
        Activity password = Robolectric.buildActivity(SetWithdrawPasswordActivity.class, nextScreen(phone)).setup().get();
        ShadowToast.reset();
        for (int i = 0; i < 2; i++) {
            ((EditText) password.findViewById(R.id.input_withdraw_password)).setText("111222");
            password.findViewById(R.id.set_password_next).performClick();
        }
        // The new password replaces the one in the server's record.
        assertEquals("提现密码设置成功", toastAfter("the new password"));
        assertEquals("111222", account().getString("password"));
    }

    @Test
    public void cardAndPasswordRules() throws Exception {
        host.signIn("13800000001");
        Activity card = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.input_bank_card)).setText("6225889876543210014");
        card.findViewById(R.id.bind_card_next).performClick();
        assertEquals("您输入的银行卡号有误或为空", ShadowToast.getTextOfLatestToast());

        // Type 1 opens the password screen in change mode, which takes the old password before the
        // new one.
        Activity change = Robolectric.buildActivity(SetWithdrawPasswordActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // 000000 is taken as the old password, then a new one with a mismatched confirmation, then
        // a matching pair.
        for (String typed : new String[]{"000000", "222333", "222334", "222333", "222333"}) {
            ((EditText) change.findViewById(R.id.input_withdraw_password)).setText(typed);
            change.findViewById(R.id.set_password_next).performClick();
            // The mismatch is caught on the screen; its toast is cleared so the final assertion
            // reads the server's answer.
            if (typed.equals("222334")) {
                assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        // The server turns down the change because the old password was wrong.
        assertEquals("原提现密码错误", toastAfter("the refusal"));
        // After the refusal the stored password still has its earlier value.
        assertEquals("135790", account().getString("password"));
    }

    /**
     * Reads the withdrawal record under key "1" in the server's shop_withdraw data, fresh on each
     * call so assertions see the latest state.
     */
    private JSONObject account() {
        return host.server.data.getJSONObject("shop_withdraw").getJSONObject("1");
    }
}
