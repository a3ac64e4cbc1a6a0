/*
 * Tests the marketing managers that the home grid opens. manager clicks a grid entry and builds
 * the activity its intent names. page turns a manager's pager and returns the visible page's
 * coupon_recy list once it has rows. Forms are filled with type and pickTime. The screen each
 * click starts is read from nextScreen and built with open. Results between screens are passed by
 * hand: controller.newIntent for the chosen goods and receiveResult for the library's picture.
 * Outcomes are checked on screen and in the host server's coupons, campaigns and orders, each
 * under the key "1". The helpers are static and package-visible.
 */
package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static com.gartenix.android.view.fragment.OrderJobsTest.item;
import static com.gartenix.android.view.fragment.OrderJobsTest.text;
import static com.gartenix.android.view.fragment.OrderJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.campaign.PushCamPaignActivity;
import com.gartenix.android.view.activity.manager.coupon.FullReductionActivity;
import com.gartenix.android.view.activity.manager.imge.AreaReviewActivity;
import com.gartenix.android.view.activity.manager.imge.ImageManagerActivity;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Coupons, campaigns, group buy and the image library of the full store, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own host and server data.
     */
    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aCouponPushedWithChosenGoodsShowsInItsListAndMovesWhenBackedOut() throws Exception {
        // Grid entry 4 opens the coupon manager. Row 1 of its first page opens the full-reduction
        // form, as the title check confirms.
        FragmentActivity manager = manager(host.openStore("13800000001"), 4);
        item(page(manager, R.id.coupon_pager, 0), 1).findViewById(R.id.item_coupon_layout).performClick();
        Intent formIntent = nextScreen(manager);
        // The controller is kept so that the chosen goods can later be delivered to this same form
        // with newIntent.
        ActivityController<FullReductionActivity> controller = Robolectric.buildActivity(FullReductionActivity.class, formIntent).setup();
        FullReductionActivity form = controller.get();
        assertEquals("满减券设置", title(form));
        type(form, R.id.edit_activity_name, "周末满40减6");
        type(form, R.id.edit_all_money, "40");
        type(form, R.id.edit_reduce_money, "6");
        type(form, R.id.edit_send_number, "50");
        type(form, R.id.edit_all_effective_day, "7");
        type(form, R.id.edit_single_shopping_money, "20");
        // The start time is confirmed as the picker opens. The end time is turned one step later,
        // so the end falls after the start.
        pickTime(form, R.id.relative_start_time, false);
        pickTime(form, R.id.relative_end_time, true);

        // the goods, chosen before "specified goods" is ticked: the chosen list, its "add" opens the
        // goods tab to tick them, back through the list
        form.findViewById(R.id.coupon_set_good).performClick();
        // On the chosen-goods screen, child 2 of the title bar is the add control that opens the
        // goods list.
        Activity chosen = open(nextScreen(form));
        ((ViewGroup) chosen.findViewById(R.id.common_title_layout)).getChildAt(2).performClick();
        Activity goods = open(nextScreen(chosen));
        RecyclerView goodsList = goods.findViewById(R.id.recyclerView);
        waitFor("the goods", () -> goodsList.getAdapter().getItemCount() > 1);
        // Rows 0 and 1 are ticked. On this screen, the off-shelf button confirms the choice, and
        // its dialog must be answered.
        item(goodsList, 0).findViewById(R.id.btnCheckItem).performClick();
        item(goodsList, 1).findViewById(R.id.btnCheckItem).performClick();
        goods.findViewById(R.id.tvDownGoods).performClick();
        OrderJobsTest.dialogButton("确定");
        Activity chosenAgain = open(nextScreen(goods));
        RecyclerView chosenList = chosenAgain.findViewById(R.id.swipRecyclerView);
        // Both ticked goods appear, and the count reads 2.
        waitFor("the chosen goods", () -> chosenList.getChildCount() == 2);
        assertEquals("(2)", text(chosenAgain, R.id.tv_good_num));
        chosenAgain.findViewById(R.id.tv_sure).performClick();
        // The chosen list's confirm produces an intent back to the form, which is delivered with
        // newIntent because the form is already running.
        controller.newIntent(nextScreen(chosenAgain));
        assertEquals("(已选2件商品)", text(form, R.id.tv_show_choice_good_num));

        ShadowToast.reset();
        form.findViewById(R.id.tv_release).performClick();
        assertEquals("发布成功", toastAfter("the push"));
        // The new coupon is the last record in the server list; its goods ids are joined by ^, as
        // 101^102 for the two ticked goods.
        JSONObject coupon = coupons().getJSONObject(coupons().size() - 1);
        assertEquals("101^102", coupon.getString("paltform_goods_ids"));
        assertEquals("40", coupon.getString("full_value"));
        // Page 1 lists pushed coupons with the newest at row 0.
        RecyclerView pushed = page(manager, R.id.coupon_pager, 1);
        waitFor("the new coupon", () -> texts(item(pushed, 0)).contains("周末满40减6"));
        // The seed coupon in row 1 shows 82 left and 18 claimed.
        assertTrue(texts(item(pushed, 1)).contains("剩余:\t82\t\t已领取:\t18"));

        item(pushed, 0).findViewById(R.id.coupon_push_txt).performClick();
        // The back-out dialog is a dialog fragment, so dialogWith waits until it shows.
        Dialog undo = dialogWith(R.id.tv_sure);
        assertEquals("撤销卡券", text(undo, R.id.tv_title));
        ShadowToast.reset();
        undo.findViewById(R.id.tv_sure).performClick();
        assertEquals("撤销成功", toastAfter("the back-out"));
        assertEquals("商家撤销", coupon.getString("state"));
        // Page 3 lists ended coupons, where the backed-out one must appear with its end reason.
        RecyclerView ended = page(manager, R.id.coupon_pager, 3);
        waitFor("the ended coupon", () -> texts(item(ended, 0)).contains("周末满40减6"));
        assertTrue(texts(item(ended, 0)).contains("结束原因:商家撤销"));
    }

    @Test
    public void aCampaignPushedWithAPictureFromTheLibraryTakesAPosterSpot() throws Exception {
        // Grid entry 3 opens the campaign manager, and row 0 of its first page opens the
        // full-reduction campaign form.
        FragmentActivity manager = manager(host.openStore("13800000001"), 3);
        item(page(manager, R.id.campaign_pager, 0), 0).findViewById(R.id.campaign_set_txt).performClick();
        PushCamPaignActivity form = (PushCamPaignActivity) open(nextScreen(manager));
        assertEquals("满减活动设置", title(form));
        // The spots load after the form opens; the text lists the areas in use before the limit
        // note.
        waitFor("the spots", () -> text(form, R.id.tv_area_num).equals("区域3,活动数量已达上限"));
        form.findViewById(R.id.tv_area_view).performClick();
        // The area preview opens its own screen, which the test only checks by class.
        assertTrue(open(nextScreen(form)) instanceof AreaReviewActivity);
        type(form, R.id.edit_activity_name, "冬季满80减12");
        type(form, R.id.edit_all_money, "80");
        type(form, R.id.edit_reduce_money, "12");
        pickTime(form, R.id.relative_start_time, false);
        pickTime(form, R.id.relative_end_time, true);
        // Area one is chosen for the poster.
        form.findViewById(R.id.radiobutton_area_one).performClick();

        // no picture yet: the dialog sends the owner to the library
        form.findViewById(R.id.tv_relese).performClick();
        // The dialog's sure button opens the picture library.
        dialogWith(R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        // The intent is kept as the request that receiveResult answers.
        Intent libraryIntent = nextScreen(form);
        Activity library = open(libraryIntent);
        RecyclerView pictures = library.findViewById(R.id.imge_recy);
        waitFor("the pictures", () -> pictures.getChildCount() > 1);
        assertEquals("夏日清凉", text(item(pictures, 0), R.id.tv_name));
        // Choosing a picture and releasing it finishes the library with a result.
        item(pictures, 0).performClick();
        library.findViewById(R.id.tv_release).performClick();
        assertTrue(library.isFinishing());
        // The library was built on its own, so its result code and intent are handed to the form
        // explicitly.
        shadowOf(form).receiveResult(libraryIntent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // Once a picture is set, its change control shows.
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_change).getVisibility());

        ShadowToast.reset();
        form.findViewById(R.id.tv_relese).performClick();
        assertEquals("活动添加成功", toastAfter("the push"));
        JSONObject campaign = campaigns().getJSONObject(campaigns().size() - 1);
        // The stored campaign carries the picture's URL, area 1 and the threshold of 80.
        assertEquals("http://img.shop.example/files/poster-1.png", campaign.getString("img"));
        assertEquals(1, campaign.getIntValue("area"));
        assertEquals("80", campaign.getString("enough"));

        // the next campaign finds area one full
        item(page(manager, R.id.campaign_pager, 0), 2).findViewById(R.id.campaign_set_txt).performClick();
        // A new form now reports area one as taken and disables its radio button.
        PushCamPaignActivity next = (PushCamPaignActivity) open(nextScreen(manager));
        waitFor("the spots", () -> text(next, R.id.tv_area_num).equals("区域1,区域3,活动数量已达上限"));
        assertFalse(next.findViewById(R.id.radiobutton_area_one).isEnabled());
        RecyclerView running = page(manager, R.id.campaign_pager, 1);
        waitFor("the new campaign", () -> texts(item(running, 0)).contains("冬季满80减12"));
    }

    @Test
    public void aCampaignForChosenGoodsIsNotPushedBeforeTheyArePicked() throws Exception {
        FragmentActivity manager = manager(host.openStore("13800000001"), 3);
        item(page(manager, R.id.campaign_pager, 0), 0).findViewById(R.id.campaign_set_txt).performClick();
        PushCamPaignActivity form = (PushCamPaignActivity) open(nextScreen(manager));
        type(form, R.id.edit_activity_name, "苹果满30减5");
        type(form, R.id.edit_all_money, "30");
        type(form, R.id.edit_reduce_money, "5");
        pickTime(form, R.id.relative_start_time, false);
        pickTime(form, R.id.relative_end_time, true);
        // Specified goods is chosen, but no goods are picked.
        form.findViewById(R.id.radiobutton_specified_good).performClick();
        // The count is kept so the refusal can be shown to send nothing.
        int size = campaigns().size();
        form.findViewById(R.id.tv_relese).performClick();
        // The toast is read at once because the refusal comes before any request.
        assertEquals("请选择指定的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(size, campaigns().size());
    }

    @Test
    public void aPictureChosenBeforeTheSortChangesIsNotHandedBack() throws Exception {
        // Signs in without opening the store; the library is built directly with the extras the
        // campaign form passes for a short poster.
        host.signIn("13800000001");
        // as the campaign form opens the library for a short poster
        Activity library = Robolectric.buildActivity(ImageManagerActivity.class,
                new Intent().putExtra("is_long", 1).putExtra("type", 1)).setup().get();
        RecyclerView pictures = library.findViewById(R.id.imge_recy);
        waitFor("the pictures", () -> pictures.getChildCount() > 1);
        item(pictures, 0).performClick();
        // Switching to another picture sort drops the choice, so release refuses and the library
        // stays open.
        library.findViewById(R.id.picture_library_hot).performClick();
        library.findViewById(R.id.tv_release).performClick();
        assertEquals("请先选择海报图", ShadowToast.getTextOfLatestToast());
        assertFalse(library.isFinishing());
    }

    /**
     * The store's campaigns in the server data, under the key "1".
     */
    private com.alibaba.fastjson.JSONArray campaigns() {
        return host.server.data.getJSONObject("campaigns").getJSONArray("1");
    }

    @Test
    public void aWrittenOffGroupBuyOrderLeavesTheOpenList() throws Exception {
        // Grid entry 2 opens group buy, and page 0 lists the open orders.
        FragmentActivity manager = manager(host.openStore("13800000001"), 2);
        RecyclerView open = page(manager, R.id.group_buy_pager, 0);
        // the take-goods code header comes first
        assertTrue(texts(item(open, 1)).contains("下单时间:" + DateUtils.timestampToDate(order(2001).getLongValue("create_time"), "yyyy-MM-dd HH:mm:ss") + "\n订单编号：GX20250510201"));
        // The image on row 1 opens the write-off dialog.
        item(open, 1).findViewById(R.id.group_buy_imge).performClick();
        Dialog dialog = dialogWith(R.id.confirm_write_off);
        // The order's info fills after an answer, hence the wait.
        waitFor("the order", () -> text(dialog, R.id.order_info_txt).contains("订单编号：GX20250510201"));
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.edtTakeCode)).setText("0000");
        // A wrong take-goods code is refused. Toasts are reset before each try, so toastAfter
        // reads only the newest one.
        dialog.findViewById(R.id.confirm_write_off).performClick();
        assertEquals("提货码错误", toastAfter("the refusal"));
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.edtTakeCode)).setText("5821");
        // The right code is accepted and closes the dialog.
        dialog.findViewById(R.id.confirm_write_off).performClick();
        assertEquals("核销成功", toastAfter("the write-off"));
        waitFor("the dialog to close", () -> !dialog.isShowing());
        // The written-off order's record holds type 3.
        assertEquals(3, order(2001).getIntValue("type"));
        // Row 1 now shows another order, and none of the written-off order's goods remain in it.
        waitFor("the open list", () -> !texts(item(open, 1)).toString().contains("GX20250510201"));
        assertFalse("the row shows only its own order's goods", texts(item(open, 1)).contains("砂糖橘"));

        // the dialog opens again for the next order
        item(open, 1).findViewById(R.id.group_buy_imge).performClick();
        // The dialog must show again, now for the order that moved up.
        Dialog again = dialogWith(R.id.confirm_write_off);
        waitFor("the next order", () -> again.isShowing() && text(again, R.id.order_info_txt).contains("订单编号：GX20250509202"));
        again.findViewById(R.id.group_buy_close).performClick();
        // Page 1 lists written-off orders, with the one just written off at row 0.
        RecyclerView done = page(manager, R.id.group_buy_pager, 1);
        waitFor("the written-off list", () -> texts(item(done, 0)).toString().contains("GX20250510201"));
        assertTrue(texts(item(done, 0)).contains("已核销"));
    }

    @Test
    public void aSearchOfTheOpenGroupBuyOrdersLeavesTheWrittenOffTabItsOwnOrders() throws Exception {
        FragmentActivity manager = manager(host.openStore("13800000001"), 2);
        RecyclerView open = page(manager, R.id.group_buy_pager, 0);
        ((SearchView) manager.findViewById(R.id.searchView)).setQuery("周敏", true);
        // A count of 2 means the header plus one matching order, and that order must be the one
        // searched for.
        waitFor("the search", () -> open.getAdapter().getItemCount() == 2 && texts(item(open, 1)).toString().contains("GX20250510201"));
        // The written-off tab keeps its own list, which the search on the open tab leaves as it
        // was.
        RecyclerView done = page(manager, R.id.group_buy_pager, 1);
        waitFor("the written-off orders", () -> texts(item(done, 0)).toString().contains("GX20250505204"));
        // texts over the whole list checks that the searched order never shows there.
        assertFalse(texts(done).toString().contains("GX20250510201"));
    }

    @Test
    public void theCouponFormAsksForWhatIsMissingAndARefusedRuleShowsItsMessageOnce() throws Exception {
        // The form is built directly with type_id 4, as the push-type list opens it for
        // full-reduction coupons.
        host.signIn("13800000001");
        // as the push-type list opens it for full-reduction coupons
        FullReductionActivity form = Robolectric.buildActivity(FullReductionActivity.class, new Intent().putExtra("type_id", 4)).setup().get();
        // Each click reports the first missing field, in the order the asserts follow.
        View release = form.findViewById(R.id.tv_release);
        release.performClick();
        assertEquals("请填写券名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_activity_name, "满30减30");
        release.performClick();
        assertEquals("请填写满减的金额", ShadowToast.getTextOfLatestToast());
        // amounts take at most two decimals, up to 100000
        for (String refused : new String[]{"12.345", "100001", ".5"}) {
            // The field's input filter refuses each value, so the field stays empty.
            type(form, R.id.edit_reduce_money, refused);
            assertEquals("", text(form, R.id.edit_reduce_money));
        }
        type(form, R.id.edit_reduce_money, "30");
        type(form, R.id.edit_all_money, "30");
        release.performClick();
        assertEquals("请选择活动开始的时间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_send_number, "10");
        type(form, R.id.edit_all_effective_day, "7");
        type(form, R.id.edit_single_shopping_money, "20");
        pickTime(form, R.id.relative_start_time, false);
        // With later set to false, the end time equals the start time.
        pickTime(form, R.id.relative_end_time, false);

        int size = coupons().size();
        ShadowToast.reset();
        release.performClick();
        // A discount of 30 against a threshold of 30 is refused because the discount must be
        // smaller. Raising the threshold to 50 moves the check on to the times.
        assertEquals("优惠金额须小于满足金额", toastAfter("the refusal"));
        type(form, R.id.edit_all_money, "50");
        ShadowToast.reset();
        release.performClick();
        assertEquals("结束时间须晚于开始时间", toastAfter("the refusal"));
        // One toast since the reset shows that the refusal appears once per click.
        assertEquals(1, ShadowToast.shownToastCount());
        // No coupon is added by either refused push.
        assertEquals(size, coupons().size());
    }

    @Test
    public void aWaitingCampaignCountsDownToItsStartAndMovesToTheEndedWhenBackedOut() throws Exception {
        FragmentActivity manager = manager(host.openStore("13800000001"), 3);
        // Page 2 lists waiting campaigns.
        RecyclerView waiting = page(manager, R.id.campaign_pager, 2);
        assertTrue(texts(item(waiting, 0)).contains("粮油满200减30"));
        // On a waiting row, this control opens the back-out dialog with a countdown.
        item(waiting, 0).findViewById(R.id.campaign_set_txt).performClick();
        Dialog undo = dialogWith(R.id.tv_sure);
        assertEquals("撤销活动", text(undo, R.id.tv_title));
        // Seconds until the start: record 3's stime in epoch seconds minus the current epoch
        // seconds.
        long left = campaigns().getJSONObject(3).getLongValue("stime") - System.currentTimeMillis() / 1000;
        waitFor("the countdown", () -> text(undo, R.id.tv_end_time).endsWith(" 审核通过"));
        // The clock reads H:M:S, so, for example, 02:30:15 gives 2 × 3600 + 30 × 60 + 15 = 9015
        // seconds. A margin under 60 allows for time passing between the two reads.
        String[] clock = text(undo, R.id.tv_end_time).split(" ")[0].split(":");
        long shown = Long.parseLong(clock[0]) * 3600 + Long.parseLong(clock[1]) * 60 + Long.parseLong(clock[2]);
        assertTrue(shown + " of " + left, Math.abs(shown - left) < 60);
        ShadowToast.reset();
        undo.findViewById(R.id.tv_sure).performClick();
        assertEquals("撤销成功", toastAfter("the back-out"));
        RecyclerView ended = page(manager, R.id.campaign_pager, 3);
        // newest first: the seed's two ended campaigns came later
        waitFor("the ended campaign", () -> ended.getAdapter().getItemCount() == 3);
        assertTrue(texts(item(ended, 2)).containsAll(java.util.Arrays.asList("粮油满200减30", "结束原因:商家撤销")));
    }

    /**
     * Finds the live order record by order_id; get throws if it is absent.
     */
    private JSONObject order(int id) {
        return host.server.data.getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("order_id") == id).findFirst().get();
    }

    /**
     * The store's coupons in the server data, under the key "1".
     */
    private com.alibaba.fastjson.JSONArray coupons() {
        return host.server.data.getJSONObject("coupons").getJSONArray("1");
    }

    /** Opens the manager the home grid's entry opens. */
    static FragmentActivity manager(MajorActivity major, int entry) {
        ((RecyclerView) major.findViewById(R.id.mian_grid_recy)).getChildAt(entry).performClick();
        // getChildAt counts only laid-out children, so the entry must be on screen; the intent the
        // click starts is built into a running activity.
        return (FragmentActivity) open(nextScreen(major));
    }

    /**
     * The cast of Class.forName to Class<Activity> is unchecked; the class the intent names must
     * be an Activity.
     */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // setup runs create, start and resume, so the returned activity is on screen.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Turns the manager's pager to the page and returns its list once it shows something. */
    static RecyclerView page(FragmentActivity manager, int pager, int page) {
        ((ViewPager) manager.findViewById(pager)).setCurrentItem(page);
        List<Fragment> shown = new ArrayList<>();
        // The list is cleared on each try so earlier matches do not stay. The first user-visible
        // fragment with a view is used.
        waitFor("the page", () -> {
            shown.clear();
            manager.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getUserVisibleHint() && f.getView() != null).forEach(shown::add);
            RecyclerView list = shown.isEmpty() ? null : shown.get(0).getView().findViewById(R.id.coupon_recy);
            // An empty page never passes, so the wait fails on a page without rows.
            return list != null && list.getChildCount() > 0;
        });
        return shown.get(0).getView().findViewById(R.id.coupon_recy);
    }

    /** The dialog shown last, once it holds the view (a dialog fragment shows after its commit). */
    static Dialog dialogWith(int id) {
        // Waits until the newest dialog holds the view, since a dialog fragment shows only after
        // its commit runs.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String title(Activity activity) {
        // The title is the center text of the screen's CommonTitle.
        return ((CommonTitle) activity.findViewById(R.id.common_title_layout)).getCenterTextView().getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the time row and confirms the picker, turned on to a later day when asked (day, else month, else year wheel). */
    static void pickTime(Activity activity, int row, boolean later) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Child 1 of the picker's root holds the wheels in order year, month, day.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // The loop counts down so the day wheel is tried first. The first wheel not on its last
        // item is moved, and only that one.
        for (int i = 2; later && i >= 0; i--) {
            BasePickerView wheel = (BasePickerView) wheels.getChildAt(i);
            if (wheel.getSelectedPosition() + 1 < wheel.getItemCount()) {
                // The private itemHeight field gives the drag distance of exactly one item.
                float step = ReflectionHelpers.getField(wheel, "itemHeight");
                long now = SystemClock.uptimeMillis();
                // Down, move up by one item height, then up: a drag the wheel takes as one step to
                // its next item.
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - step, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200 - step, 0));
                break;
            }
        }
        // The confirm button sets the time on the form's row.
        picker.findViewById(R.id.btn_confirm).performClick();
    }
}
