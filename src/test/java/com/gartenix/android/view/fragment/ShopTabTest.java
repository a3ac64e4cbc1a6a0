package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static com.gartenix.android.view.fragment.OrderJobsTest.find;
import static com.gartenix.android.view.fragment.OrderJobsTest.item;
import static com.gartenix.android.view.fragment.OrderJobsTest.text;
import static com.gartenix.android.view.fragment.OrderJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.shop.ChooseTimeActivity;
import com.gartenix.android.view.activity.manager.shop.PendingReviewActivity;
import com.gartenix.android.view.activity.manager.shop.PresentationDetailsActivity;
import com.gartenix.android.view.activity.manager.shop.SalesDetailsActivity;
import com.gartenix.android.view.activity.manager.shop.WalletDeatilsActivity;
import com.gartenix.android.view.activity.manager.shop.WithDrawDeatilsActivity;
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

/** The full store's shop tab: comments, shop settings and the wallet, run from the store's tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShopTabTest {

    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aReplyToACommentIsKeptAndShowsUnderIt() throws Exception {
        View page = shopPage(host.openStore("13800000001"), "店铺评价");
        RecyclerView list = page.findViewById(R.id.comment_list_recy);
        // Child 0 is the header with the filter tags, so more than one child means at least one
        // comment has been bound.
        waitFor("the comments", () -> list.getChildCount() > 1);
        assertTrue(texts(list).contains("未回复(9)"));
        // item(list, 1) is the first comment, coming after the header row.
        View first = item(list, 1);
        assertEquals("番茄很新鲜，配送也快，下次还来买。", text(first, R.id.comment_conetnt));
        // The reply area stays hidden while the comment has no reply.
        assertEquals(View.GONE, first.findViewById(R.id.reply_layout).getVisibility());
        // Opens the reply input dialog, which the next two lines reach through getLatestDialog.
        first.findViewById(R.id.add_comment_conetnt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText("谢谢您的好评！");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_comment).performClick();
        waitFor("the reply kept", () -> "谢谢您的好评！".equals(comment(301).getString("response")));

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the reply shown", () -> texts(item(list, 1)).contains("谢谢您的好评！"));
        assertTrue(texts(list).contains("未回复(8)"));
    }

    @Test
    public void commentsArePagedAndATagPicksThem() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View page = shopPage(major, "店铺评价");
        RecyclerView list = page.findViewById(R.id.comment_list_recy);
        // 11 items are the header and the first 10 comments; loading more adds 2.
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 11);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        shopPage(major, "我的钱包");
        // Coming back to the page returns the same page view, which reloads its first page and
        // drops the page loaded before.
        assertEquals(page, shopPage(major, "店铺评价"));
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 11);
        ((View) find(list, "有图(4)").getParent()).performClick();
        // The tag leaves 5 items, the header and the 4 comments its label counts.
        waitFor("the comments with pictures", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(3, ((ViewGroup) item(list, 3).findViewById(R.id.tab_group)).getChildCount());
    }

    @Test
    public void aChangedShopSettingIsKeptAndShownWhenTheTabOpensAgain() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View page = shopPage(major, "我的店铺");
        waitFor("the settings", () -> text(page, R.id.set_delivery_price).equals("20元"));
        page.findViewById(R.id.set_shop_start_time).performClick();
        // Confirming the time picker without scrolling keeps its first value, which the test
        // expects to be 12:00.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) page.findViewById(R.id.set_delivery_price)).setText("25");
        page.findViewById(R.id.submit_set_data).performClick();
        assertEquals("提交或者修改店铺设置成功", toastAfter("the save"));
        assertEquals("12:00", settings().getString("open_time"));
        assertEquals("25", settings().getString("delivery_amount"));

        major.findViewById(R.id.major_tab_home).performClick();
        View again = shopPage(major, "我的店铺");
        waitFor("the settings", () -> text(again, R.id.set_delivery_price).equals("25元"));
        assertEquals("12:00", text(again, R.id.set_shop_start_time));
    }

    @Test
    public void aFarDeliveryIsRefusedANewNameWaitsForReviewAndDeliveryCanBeSwitchedOffAndOn() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View page = shopPage(major, "我的店铺");
        waitFor("the settings", () -> text(page, R.id.set_delivery_price).equals("20元"));
        ((EditText) page.findViewById(R.id.set_distribution_scope)).setText("5");
        page.findViewById(R.id.submit_set_data).performClick();
        // Read at once, as the 3 km limit is checked on the page before any request.
        assertEquals("起送距离不超过3公里", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        page.findViewById(R.id.modify_shop_name_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.modfiy_content)).setText("绿野花园");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt_enter).performClick();
        assertEquals("已经提交审核中...", toastAfter("the new name"));
        assertEquals("绿野花园", settings().getString("want_name"));
        // wantChange 2 together with a disabled name field marks the review state, in which a
        // further change is refused with a toast.
        waitFor("the review state", () -> settings().getIntValue("wantChange") == 2 && !page.findViewById(R.id.set_shop_name).isEnabled());
        page.findViewById(R.id.modify_shop_name_layout).performClick();
        assertEquals("审核中无法进行修改...", ShadowToast.getTextOfLatestToast());

        com.suke.widget.SwitchButton delivery = page.findViewById(R.id.open_notice_print_voice);
        // setChecked fires the switch's listener as a tap would; is_dispatching 1 means delivery
        // is off and 2 means on.
        delivery.setChecked(false);
        // Each step is waited for before the next, so the three requests do not overlap and the
        // last one sent is the last one kept.
        waitFor("delivery off", () -> settings().getIntValue("is_dispatching") == 1);
        delivery.setChecked(true);
        waitFor("delivery on", () -> settings().getIntValue("is_dispatching") == 2);
        delivery.setChecked(false);
        waitFor("delivery off again", () -> settings().getIntValue("is_dispatching") == 1);
        major.findViewById(R.id.major_tab_home).performClick();
        View again = shopPage(major, "我的店铺");
        waitFor("the settings", () -> text(again, R.id.set_delivery_price).equals("20元"));
        // With delivery off, the page hides the delivery block when it loads again.
        assertEquals(View.GONE, again.findViewById(R.id.distribution_layout).getVisibility());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheWithdrawalsAndTheWalletDetails() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View page = shopPage(major, "我的钱包");
        waitFor("the wallet", () -> text(page, R.id.shop_wallet_balance).equals("1286.40\n当前余额"));
        page.findViewById(R.id.to_apply_withdraw_txt).performClick();
        Intent intent = nextScreen(major);
        // The balance reaches the withdraw screen as a string extra.
        assertEquals("1286.40", intent.getStringExtra("balance"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        waitFor("the card", () -> text(withdraw, R.id.withdraw_bank_info).startsWith("到账银行卡：中国工商银行"));
        ((EditText) withdraw.findViewById(R.id.input_withdraw_money)).setText("100");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        // The submit opens the pay-password dialog, on which payPassword types.
        payPassword("135790");
        assertEquals("提现申请已提交", toastAfter("the withdrawal"));
        assertEquals("1186.40", host.server.data.getJSONObject("store_index").getJSONObject("1").getString("wallet"));

        major.findViewById(R.id.major_tab_home).performClick();
        waitFor("the home balance", () -> text(major, R.id.home_mine_balance).equals("余额：1186.40"));
        View again = shopPage(major, "我的钱包");
        waitFor("the wallet", () -> text(again, R.id.shop_wallet_balance).equals("1186.40\n当前余额"));
        again.findViewById(R.id.to_presentation_txt).performClick();
        PresentationDetailsActivity withdrawals = Robolectric.buildActivity(PresentationDetailsActivity.class, nextScreen(major)).setup().get();
        RecyclerView list = withdrawals.findViewById(R.id.presentation_recy);
        // The new withdrawal is the first of 3 rows and is still under review.
        waitFor("the withdrawals", () -> list.getChildCount() == 3);
        assertEquals("-100.00\t(审核中)", text(item(list, 0), R.id.withdraw_price));

        again.findViewById(R.id.shop_wallet_balance).performClick();
        WalletDeatilsActivity flow = Robolectric.buildActivity(WalletDeatilsActivity.class, nextScreen(major)).setup().get();
        RecyclerView rows = flow.findViewById(R.id.wallet_recy);
        waitFor("the wallet details", () -> texts(rows).contains("-100.00元"));
        ((View) find(rows, "-100.00元").getParent()).performClick();
        Intent detail = nextScreen(flow);
        WithDrawDeatilsActivity shown = Robolectric.buildActivity(WithDrawDeatilsActivity.class, detail).setup().get();
        waitFor("the detail", () -> text(shown, R.id.withdraw_deatils_price).equals("提现金额：-100.00元"));
        assertEquals("状态：审核中", text(shown, R.id.withdraw_deatils_state));
    }

    @Test
    public void aWrongPasswordOrAnAmountOverTheBalanceIsRefused() throws Exception {
        host.signIn("13800000001");
        // The intent has no component of its own; buildActivity fills in WithdrawActivity, and the
        // balance extra is the amount the screen checks against.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("balance", "1286.40")).setup().get();
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        // An empty amount is refused before the password dialog opens.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        String[][] tries = {{"100", "123456", "提现密码错误"}, {"1300", "135790", "提现金额超过可提现余额"}};
        for (String[] attempt : tries) {
            ((EditText) withdraw.findViewById(R.id.input_withdraw_money)).setText(attempt[0]);
            withdraw.findViewById(R.id.withdraw_submit).performClick();
            // Resetting here, after the submit, clears any earlier toast, so toastAfter waits for
            // the refusal of this attempt's password and amount.
            ShadowToast.reset();
            payPassword(attempt[1]);
            assertEquals(attempt[2], toastAfter("the refusal"));
        }
        assertEquals("1286.40", host.server.data.getJSONObject("store_index").getJSONObject("1").getString("wallet"));
    }

    @Test
    public void theWalletListsShowThePendingTheSalesAndThePeriodChosen() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        View page = shopPage(major, "我的钱包");
        // The label ends with a trailing newline that is part of the expected text.
        waitFor("the wallet", () -> text(page, R.id.shop_wallet_month_profit).equals("286.00\n待结算\n"));
        page.findViewById(R.id.shop_wallet_month_profit).performClick();
        PendingReviewActivity pending = Robolectric.buildActivity(PendingReviewActivity.class, nextScreen(major)).setup().get();
        RecyclerView waiting = pending.findViewById(R.id.pendingreview_recy);
        // The pending list holds 8 entries, whose total is shown in the header.
        waitFor("the pending takings", () -> waiting.getAdapter().getItemCount() == 8);
        assertEquals("待结算金额\n¥286.00", text(pending, R.id.pending_review_money));

        page.findViewById(R.id.to_shop_sales_deatils).performClick();
        SalesDetailsActivity sales = Robolectric.buildActivity(SalesDetailsActivity.class, nextScreen(major)).setup().get();
        // The sales list opens on today's takings, among them a delivery line.
        waitFor("today's sales", () -> texts(sales.findViewById(R.id.sales_recy)).contains("配送\n+54.00元"));

        page.findViewById(R.id.shop_wallet_balance).performClick();
        WalletDeatilsActivity flow = Robolectric.buildActivity(WalletDeatilsActivity.class, nextScreen(major)).setup().get();
        RecyclerView rows = flow.findViewById(R.id.wallet_recy);
        waitFor("the wallet details", () -> texts(rows).contains("钱包余额\n1286.40"));
        ((View) flow.findViewById(R.id.wallet_time_title).getParent()).performClick();
        Intent choose = nextScreen(flow);
        assertEquals("2025-5", choose.getStringExtra("earlMonth"));
        ChooseTimeActivity picker = Robolectric.buildActivity(ChooseTimeActivity.class, choose).setup().get();
        // The mode switch makes the picker return a month, and the list's title then shows only
        // the month.
        picker.findViewById(R.id.change_status_type).performClick();
        picker.findViewById(R.id.confirm_times).performClick();
        // The picker's result intent is handed to the wallet details by hand, as Robolectric does
        // not pass it on.
        shadowOf(flow).receiveResult(choose, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor("May's withdrawal", () -> texts(rows).contains("-320.00元"));
        assertEquals("5月", text(flow, R.id.wallet_time_title));

        // by day, confirmed at once: the first day the picker opened on
        ((View) flow.findViewById(R.id.wallet_time_title).getParent()).performClick();
        Intent again = nextScreen(flow);
        ChooseTimeActivity days = Robolectric.buildActivity(ChooseTimeActivity.class, again).setup().get();
        days.findViewById(R.id.confirm_times).performClick();
        shadowOf(flow).receiveResult(again, Activity.RESULT_OK, shadowOf(days).getResultIntent());
        // The expected title is built from the extra the picker opened with, turned into MM-dd
        // with 日 added; start and end are the same day because nothing was picked.
        String day = DateUtils.getFormatDate(again.getStringExtra("earlDay"), "yyyy-MM-dd", "MM-dd") + "日";
        waitFor("the day's title", () -> text(flow, R.id.wallet_time_title).equals(day + "-" + day));
    }

    /** Types the password on the pay-password dialog's keys. */
    static void payPassword(String password) {
        // Relies on the latest dialog being the pay-password dialog that the submit opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView keys = dialog.findViewById(R.id.recycler_view);
        // Waits until all 12 keys are laid out, since find looks only among existing child views.
        waitFor("the keys", () -> keys.getChildCount() == 12);
        for (char digit : password.toCharArray()) {
            // Each digit is entered by clicking the key showing that digit.
            find(keys, String.valueOf(digit)).performClick();
        }
    }

    private JSONObject settings() {
        return host.server.data.getJSONObject("shop_settings").getJSONObject("1");
    }

    private JSONObject comment(int id) {
        // findFirst().get() throws if no comment has that id, which inside waitFor ends the test
        // at once instead of polling again.
        return host.server.data.getJSONObject("shop_comments").getJSONArray("1").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("id") == id).findFirst().get();
    }

    /** Opens the shop tab at the page the title names and returns that page's view. */
    static View shopPage(MajorActivity major, String title) {
        major.findViewById(R.id.major_tab_shop).performClick();
        // The shop tab is found among the activity's fragments after the tab click.
        ShopFragment shop = (ShopFragment) major.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        // The pager's titles appear only after the tab's pages load, so the title is waited for
        // before it is clicked.
        waitFor("the pages", () -> find(shop.magicIndicator, title) != null);
        find(shop.magicIndicator, title).performClick();
        // A one-element array lets the lambda hand back the page it finds.
        Fragment[] page = new Fragment[1];
        // Picks the child fragment that is visible, has a view and carries this title; every child
        // fragment must have arguments, or getArguments() being null would throw.
        waitFor("the page", () -> (page[0] = shop.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint() && f.getView() != null && title.equals(f.getArguments().getString("title")))
                .findFirst().orElse(null)) != null);
        return page[0].getView();
    }
}
