package com.gartenix.android.view.activity.periphery;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.basedialog.ConfirmDialog;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.browse.BrowseActivity;
import com.gartenix.android.view.activity.comment.CommentDeatilsActivity;
import com.gartenix.android.view.activity.comment.CommentListActivity;
import com.gartenix.android.view.activity.manager.coupon.news.NewCouponManagerActivity;
import com.gartenix.android.view.activity.manager.goods.PeripheryGoodsManagerActivity;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.activity.manager.shop.news.CustomTagActivity;
import com.gartenix.android.view.activity.manager.shop.news.ShopManagerActivity;
import com.gartenix.android.view.activity.manager.shop.news.TagActivity;
import com.gartenix.android.view.wiget.CommonTitle;
import com.gartenix.android.view.wiget.dialog.replay.InputTextMsgDialog;
import com.gartenix.android.view.activity.manager.coupon.news.NewPushCouponActivity;
import com.gartenix.android.view.activity.writeoff.RecordActivity;
import com.gartenix.android.view.adapter.coupon.news.NewCommonCouponAdapter;
import com.gartenix.backend.CommunityApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.skateboard.zxinglib.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community store (13800000002): its home, coupon scan, comments, coupons and shop management. */
@RunWith(RobolectricTestRunner.class)
public class CommunityStoreJobsTest {

    /**
     * Before each test the rule builds a new ShopServer from the stub data directory and points
     * the app at it, and it stops the server afterwards, so each test starts from the stub data
     * rather than from what an earlier test changed.
     */
    @Rule
    public ShopHost host = new ShopHost();

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is not in the activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the whole text in one step: TextWatchers on the field fire as they would for
     * typing, but there are no key events and focus does not change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The rows of the list on the pager's page with this "index". */
    private static RecyclerView list(FragmentActivity activity, int index) {
        // Pages are told apart by the "index" int in their arguments; Bundle.getInt yields 0 for a
        // missing key, so a page with arguments but no "index" would match index 0.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("index") == index) {
                // Every page's list uses the same id, so the lookup must start from the page's own
                // view; getView() is null until the page's view exists, and that would throw here.
                return page.getView().findViewById(R.id.comment_list_recy);
            }
        }
        // Reached when no attached fragment carries that index.
        throw new AssertionError("no page " + index);
    }

    /**
     * getChildAt counts only laid-out child views, so row is a position among those views, not an
     * adapter position. A row that is not laid out yet gives null instead of throwing, which lets
     * waitFor keep polling until it appears.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        TextView text = item == null ? null : item.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /** Opens the screen with the intent its caller builds (checked by the job tests). */
    private static <T extends Activity> T open(Class<T> screen) {
        // The intent names only the screen and carries no extras; setup() runs the activity
        // through create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** What the stand-in now answers for the endpoint, to the stored login. */
    private JSONObject held(String endpoint, String params) throws IOException {
        // The token is the one signIn stored through SPUtils, or "" if none was stored; it is sent
        // in a "token" header on a JSON POST.
        Request request = new Request.Builder().url(host.server.baseUrl() + "/api/v4/" + endpoint)
                .header("token", (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""))
                .post(RequestBody.create(MediaType.parse("application/json"), params)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns only the reply's "data" object.
            return JSON.parseObject(response.body().string()).getJSONObject("data");
        }
    }

    /** Taps the grid entry and hands the scanned text to the store, as the scanner's result. */
    private static void scan(PeripheryStoreActivity store, String code) {
        ((RecyclerView) store.findViewById(R.id.periphery_grid_recy)).getChildAt(1).performClick();
        // Grid entry 1 is the scanner, matching the order checked in the home test.
        Intent scanner = nextScreen(store);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Delivers the code to the store's onActivityResult under the request that started the
        // scanner, so the store handles it as a finished scan without the scanner screen ever
        // being built.
        shadowOf(store).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.d, code));
    }

    @Test
    public void theHomeShowsTheShopAndItsFiguresAndTheGridOpensTheScreens() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        // The other fields are read straight after the name appears, so the test relies on them
        // being filled in the same pass as the name.
        waitFor("the shop", () -> "街角小厨".equals(text(store, R.id.shop_name)));
        // the score is the comments' average, above last period's 4.2
        assertEquals("4.3分", text(store, R.id.shop_score));
        assertEquals("  ↑  ", text(store, R.id.item_tag_txt));
        assertEquals("深圳市南山区桃园路18号", text(store, R.id.shop_address));

        RecyclerView grid = store.findViewById(R.id.periphery_grid_recy);
        // The grid's order from entry 0 to 5; the other tests click entries 0, 1 and 5 by these
        // positions.
        Class<?>[] screens = {NewCouponManagerActivity.class, CaptureActivity.class, PeripheryGoodsManagerActivity.class,
                ShopManagerActivity.class, BrowseActivity.class, CommentListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // nextScreen consumes the started intent, so each pass of the loop sees only the
            // screen its own click started and not one left over from an earlier click.
            grid.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), nextScreen(store).getComponent().getClassName());
        }
    }

    @Test
    public void aPushedCouponIsListedAndItsCodeIsUsedOnce() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        ((RecyclerView) store.findViewById(R.id.periphery_grid_recy)).getChildAt(0).performClick();
        NewCouponManagerActivity manager = Robolectric.buildActivity(NewCouponManagerActivity.class, nextScreen(store)).setup().get();
        // Page 0 lists the coupon kinds; clicking the top of row 0 opens the push form for that
        // kind.
        RecyclerView kinds = list(manager, 0);
        waitFor("the kinds", () -> "抵用券".equals(rowText(kinds, 0, R.id.coup_name_txt)));
        kinds.getChildAt(0).findViewById(R.id.top_layout).performClick();

        NewPushCouponActivity push = Robolectric.buildActivity(NewPushCouponActivity.class, nextScreen(manager)).setup().get();
        type(push, R.id.coupon_name_edt, "周末满100减20");
        type(push, R.id.input_coupon_edt, "20");
        push.findViewById(R.id.btn_two).performClick();
        type(push, R.id.coupon_designation_money, "100");
        type(push, R.id.coupon_number_issuesy, "50");
        type(push, R.id.coupon_max_number_issuesy, "1");
        // what the time pickers hand back
        ((TextView) push.findViewById(R.id.edit_use_limit_start_time)).setText("2026-01-01 00:00");
        ((TextView) push.findViewById(R.id.edit_use_limit_end_time)).setText("2030-12-31 23:59");
        type(push, R.id.coupon_effective_time, "30");
        type(push, R.id.edit_instructions, "周末到店可用");
        push.findViewById(R.id.tv_release).performClick();
        // toastAfter returns the first toast that exists, which works here only because no toast
        // has been shown earlier in this test.
        assertEquals("卡券发布成功", toastAfter("the push"));

        ((TabLayout) manager.findViewById(R.id.new_coupon_tab)).getTabAt(2).select();
        RecyclerView published = list(manager, 2);
        // The published list loads after the tab is selected, so the new coupon is waited for
        // rather than read at once.
        waitFor("the published coupons", () -> "周末满100减20".equals(rowText(published, 0, R.id.coup_name_txt)));
        // Fields are separated by three tab characters each; 50 is the number issued, and nothing
        // has been taken or used yet.
        assertEquals("剩余数量：50\t\t\t已领取：0\t\t\t已使用：0", rowText(published, 0, R.id.coup_count_txt));

        String code = CommunityApi.takeCoupon(host.server, "2", "周末满100减20", "林女士");
        // The push's toast is still the latest one; without this reset, toastAfter would return it
        // at once instead of waiting for the scan's outcome.
        ShadowToast.reset();
        scan(store, code);
        assertEquals("核销成功", toastAfter("the use"));
        // A successful use also opens the record screen, which nextScreen picks up.
        assertEquals(RecordActivity.class.getName(), nextScreen(store).getComponent().getClassName());

        // The same code a second time is refused with a dialog fragment, not a toast.
        scan(store, code);
        waitFor("the refusal", () -> !store.getSupportFragmentManager().getFragments().isEmpty());
        // Takes the first fragment of the store's manager as the refusal, so this relies on the
        // store holding no other fragment at that point.
        Dialog refusal = ((ConfirmDialog) store.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("该优惠券已使用", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aReplyIsKeptAndShowsInTheDetail() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        ((RecyclerView) store.findViewById(R.id.periphery_grid_recy)).getChildAt(5).performClick();
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, nextScreen(store)).setup().get();
        RecyclerView rows = comments.findViewById(R.id.comment_list_recy);
        waitFor("the comments", () -> "新菜品很有特色".equals(rowText(rows, 0, R.id.comment_conetnt)));

        rows.getChildAt(0).findViewById(R.id.reply_comment).performClick();
        // The latest dialog is the input dialog the reply button just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((InputTextMsgDialog) input).setMaxLength(100);
        ((EditText) input.findViewById(R.id.et_input_message)).setText("谢谢支持，欢迎再来");
        input.findViewById(R.id.submit_comment).performClick();
        assertEquals("回复成功", toastAfter("the reply"));
        // The list row shows the reply behind a shop-reply prefix once it has reloaded with the
        // reply.
        waitFor("the reply in the list", () -> "店家回复：谢谢支持，欢迎再来".equals(rowText(rows, 0, R.id.reply_comment)));

        rows.getChildAt(0).findViewById(R.id.more_txt).performClick();
        // The detail screen is started from the comment list, so its intent comes from the list
        // activity and not from the store.
        CommentDeatilsActivity detail = Robolectric.buildActivity(CommentDeatilsActivity.class, nextScreen(comments)).setup().get();
        waitFor("the detail", () -> "店家回复：谢谢支持，欢迎再来".equals(text(detail, R.id.reply_comment)));
        assertEquals("孙先生", text(detail, R.id.comment_user_name));
    }

    @Test
    public void editedShopDetailsAndChosenTagsAreKept() throws Exception {
        PeripheryStoreActivity store = host.openStore("13800000002");
        // The opening intent is kept so the same screen can be rebuilt from it after saving.
        store.findViewById(R.id.item_info_layout).performClick();
        Intent opening = nextScreen(store);
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, opening).setup().get();
        waitFor("the shop", () -> "街角小厨".equals(text(shop, R.id.shop_name)));
        assertEquals("美食-中餐", text(shop, R.id.shop_range));
        assertEquals("家常菜,粤菜老字号", text(shop, R.id.shop_tags));

        type(shop, R.id.shop_name, "街角小厨(桃园店)");
        shop.findViewById(R.id.shop_imge_one).performClick();
        File logo = File.createTempFile("logo", ".png");
        // Four bytes that start a PNG signature: enough for a file with a .png name to be
        // uploaded, though not a complete image.
        Files.write(logo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // the picked picture, as the host's picker hands it back
        shadowOf(shop).receiveResult(nextScreen(shop), Activity.RESULT_OK, new Intent().setData(Uri.parse(logo.getPath())));
        // The upload shows a dialog that is dismissed when it ends; getLatestDialog would be null
        // here if no dialog had been shown, and the check would throw.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        shop.findViewById(R.id.shop_range_layout).performClick();
        RecyclerView first = shop.findViewById(R.id.recy_tag_one);
        // Row 3 of the first-level list is the category picked; clicking it loads the second
        // level, of which row 2 is picked.
        waitFor("the first tags", () -> "美食".equals(rowText(first, 3, R.id.tag_txt)));
        first.getChildAt(3).findViewById(R.id.item_tag_layout).performClick();
        RecyclerView second = shop.findViewById(R.id.recy_tag_two);
        waitFor("the second tags", () -> "甜品饮品".equals(rowText(second, 2, R.id.tag_txt)));
        second.getChildAt(2).findViewById(R.id.item_tag_layout).performClick();
        // Checked without waiting, so the range text is set by the second-level click itself.
        assertEquals("美食-甜品饮品", text(shop, R.id.shop_range));

        shop.findViewById(R.id.item_tag_layout).performClick();
        Intent choosing = nextScreen(shop);
        TagActivity tags = Robolectric.buildActivity(TagActivity.class, choosing).setup().get();
        RecyclerView rows = tags.findViewById(R.id.tag_list_recy);
        waitFor("the tags", () -> "蛋糕".equals(rowText(rows, 1, R.id.tag_txt)));
        rows.getChildAt(1).performClick();
        ((CommonTitle) tags.findViewById(R.id.common_title_layout)).getRightTextView().performClick();
        // Robolectric does not pass results between activities built separately, so the tag
        // screen's result code and intent are handed to the shop screen here.
        shadowOf(shop).receiveResult(choosing, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("蛋糕", text(shop, R.id.shop_tags));

        shop.findViewById(R.id.submit_dota).performClick();
        assertEquals("修改成功", toastAfter("the save"));
        ShopManagerActivity again = Robolectric.buildActivity(ShopManagerActivity.class, opening).setup().get();
        waitFor("the kept shop", () -> "街角小厨(桃园店)".equals(text(again, R.id.shop_name)));
        assertEquals("美食-甜品饮品", text(again, R.id.shop_range));
        assertEquals("蛋糕老字号", text(again, R.id.shop_tags));
        assertTrue(held("circumShop/circumShopInfo", "{}").getString("logo_pic").matches("http://img\\.shop\\.example/files/\\d+\\.png"));
    }

    @Test
    public void repealAndSoldOutMoveACouponAndARepublishKeepsItsKind() throws Exception {
        host.signIn("13800000002");
        // Opens the coupon manager directly, after signIn has stored the login it uses.
        NewCouponManagerActivity manager = open(NewCouponManagerActivity.class);
        TabLayout tabs = manager.findViewById(R.id.new_coupon_tab);
        tabs.getTabAt(1).select();
        RecyclerView review = list(manager, 1);
        waitFor("the coupons under review", () -> "会员8.5折".equals(rowText(review, 0, R.id.coup_name_txt)));
        // On the under-review page the row's action text withdraws the coupon, after which the
        // next coupon moves up to row 0.
        review.getChildAt(0).findViewById(R.id.coup_intent_txt).performClick();
        waitFor("the repeal", () -> "新店开业券".equals(rowText(review, 0, R.id.coup_name_txt)));
        tabs.getTabAt(2).select();
        RecyclerView published = list(manager, 2);
        waitFor("the published coupons", () -> "全场9折".equals(rowText(published, 0, R.id.coup_name_txt)));
        // On the published page the same action text takes the coupon off sale.
        published.getChildAt(0).findViewById(R.id.coup_intent_txt).performClick();
        waitFor("the sold-out", () -> "满50减10".equals(rowText(published, 0, R.id.coup_name_txt)));

        tabs.getTabAt(3).select();
        RecyclerView invalid = list(manager, 3);
        // The invalid page ends with four coupons: the two that were moved, at positions 2 and 3,
        // after two that were there before.
        waitFor("the invalid coupons", () -> invalid.getAdapter().getItemCount() == 4);
        // Read from the adapter by position, so the check does not depend on which rows are laid
        // out.
        assertEquals("会员8.5折", ((NewCommonCouponAdapter) invalid.getAdapter()).getItem(2).getName());
        assertEquals("全场9折", ((NewCommonCouponAdapter) invalid.getAdapter()).getItem(3).getName());
        // 春节红包 is a 抵用券 (kind 5): pushed again, it stays one
        invalid.getChildAt(1).findViewById(R.id.coup_intent_txt).performClick();
        // The row's action on the invalid page opens the push form filled with that coupon's
        // details.
        NewPushCouponActivity again = Robolectric.buildActivity(NewPushCouponActivity.class, nextScreen(manager)).setup().get();
        waitFor("the coupon's details", () -> "春节红包".equals(text(again, R.id.coupon_name_edt)));
        // The title names the kind, which shows the republished coupon kept its kind.
        assertEquals("抵用券发布", ((CommonTitle) again.findViewById(R.id.common_title_layout)).getCenterTextView().getText().toString());
        // The coupon's validity in days is carried over from its stored data.
        assertEquals("7", text(again, R.id.coupon_effective_time));
    }

    @Test
    public void aRepublishedFixedDateCouponSendsTheUsePeriodItShows() throws Exception {
        host.signIn("13800000002");
        NewCouponManagerActivity manager = open(NewCouponManagerActivity.class);
        ((TabLayout) manager.findViewById(R.id.new_coupon_tab)).getTabAt(3).select();
        RecyclerView invalid = list(manager, 3);
        // Row 0 of the invalid page is the fixed-date coupon this test republishes.
        waitFor("the invalid coupons", () -> "周年庆8折".equals(rowText(invalid, 0, R.id.coup_name_txt)));
        invalid.getChildAt(0).findViewById(R.id.coup_intent_txt).performClick();
        NewPushCouponActivity again = Robolectric.buildActivity(NewPushCouponActivity.class, nextScreen(manager)).setup().get();
        waitFor("the coupon's details", () -> "周年庆8折".equals(text(again, R.id.coupon_name_edt)));
        // the use period is left as shown; the send period has passed, so a new end is picked
        ((TextView) again.findViewById(R.id.edit_use_limit_end_time)).setText("2030-12-31 23:59");
        type(again, R.id.edit_instructions, "周年庆再开");
        again.findViewById(R.id.tv_release).performClick();
        assertEquals("卡券发布成功", toastAfter("the push"));
        // reduce((a, b) -> b) keeps the last element of the array, which the test takes to be the
        // coupon just pushed.
        JSONObject pushed = (JSONObject) host.server.data.getJSONArray("circum_coupons").stream().reduce((a, b) -> b).get();
        // Epoch seconds compared as longs; they must equal the period the form loaded for the
        // coupon, not one built from the time set above.
        assertEquals(1746028800L, pushed.getLongValue("use_start_time"));
        assertEquals(1751299200L, pushed.getLongValue("use_end_time"));
    }

    @Test
    public void commentsPageAndReportsAndRecommendsAreKept() throws Exception {
        host.signIn("13800000002");
        CommentListActivity comments = open(CommentListActivity.class);
        RecyclerView rows = comments.findViewById(R.id.comment_list_recy);
        // The first page holds 10 comments; loading more adds a second page of 2.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) comments.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);

        // the preset reason 1 (辱骂攻击), then, in the dialog opened a second time, 4 (其他) with a typed one
        for (int choice : new int[]{1, 4}) {
            // Row 0 is reported in both passes, so both reports land on the same comment.
            rows.getChildAt(0).findViewById(R.id.comment_report_txt).performClick();
            Dialog report = ShadowDialog.getLatestDialog();
            RecyclerView reasons = report.findViewById(R.id.jb_recy);
            // The dialog offers 5 reasons, and entry 4 needs typed text.
            waitFor("the reasons", () -> reasons.getChildCount() == 5);
            reasons.getChildAt(choice).performClick();
            if (choice == 4) {
                report.findViewById(R.id.submit_dota).performClick();
                // Checked without waiting, so the empty-text refusal happens before any request
                // and leaves the dialog open for the text typed next.
                assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
                ((EditText) report.findViewById(R.id.input_reson)).setText("与本店无关");
            }
            // Clears the refusal and the previous pass's success toast, so toastAfter waits for
            // this submit's own toast.
            ShadowToast.reset();
            report.findViewById(R.id.submit_dota).performClick();
            assertEquals("提交评价成功,等待系统审核", toastAfter("the report"));
            // A successful report closes the dialog, so the next pass must open a new one from the
            // row.
            assertFalse(report.isShowing());
        }
        ShadowToast.reset();
        rows.getChildAt(0).findViewById(R.id.comment_recommed_txt).performClick();
        assertEquals("推荐成功", toastAfter("the recommend"));

        JSONObject kept = held("circumEvaluate/evaluateDetail", "{\"id\":\"312\"}");
        // Reports are kept in the order they were sent: the typed cause is second and the preset
        // cause first.
        assertEquals("与本店无关", kept.getJSONArray("informs").getJSONObject(1).getString("cause"));
        assertEquals("辱骂攻击", kept.getJSONArray("informs").getJSONObject(0).getString("cause"));
        // The recommend sets the flag to 1.
        assertEquals(1, kept.getIntValue("is_recommend"));
    }

    @Test
    public void savingUntouchedTagsKeepsThemAndAnEmptyNameIsRefused() throws Exception {
        host.signIn("13800000002");
        ShopManagerActivity shop = open(ShopManagerActivity.class);
        // The test waits on the tags, since they are what must survive the save.
        waitFor("the shop", () -> "家常菜,粤菜老字号".equals(text(shop, R.id.shop_tags)));
        type(shop, R.id.shop_name, "");
        shop.findViewById(R.id.submit_dota).performClick();
        // An empty name is refused with a toast before anything is saved.
        assertEquals("店铺名称不能为空", toastAfter("the refusal"));
        type(shop, R.id.shop_name, "街角小厨");
        ShadowToast.reset();
        shop.findViewById(R.id.submit_dota).performClick();
        assertEquals("修改成功", toastAfter("the save"));

        // A new instance loads the saved shop; saving without opening the tag picker must leave
        // the tags as they were.
        ShopManagerActivity again = open(ShopManagerActivity.class);
        waitFor("the shop again", () -> "街角小厨".equals(text(again, R.id.shop_name)));
        assertEquals("家常菜,粤菜老字号", text(again, R.id.shop_tags));
    }

    @Test
    public void theTagScreenTakesAtMostThreeAndAddsACustomTag() throws Exception {
        host.signIn("13800000002");
        // as the shop screen opens it for the shop's range 美食-中餐
        Intent choosing = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class).putExtra("tag_id", "41");
        TagActivity tags = Robolectric.buildActivity(TagActivity.class, choosing).setup().get();
        RecyclerView rows = tags.findViewById(R.id.tag_list_recy);
        // The list for this range shows 5 tags.
        waitFor("the tags", () -> rows.getChildCount() == 5);
        for (int i = 0; i < 4; i++) {
            rows.getChildAt(i).performClick();
        }
        // The fourth click is refused with a toast; it is read at once because the limit of three
        // is checked on the screen without a request.
        assertEquals("标签最多选择三个", ShadowToast.getTextOfLatestToast());

        tags.findViewById(R.id.custom_tag_layout).performClick();
        // The custom-tag entry starts its own screen, whose intent is kept for handing back its
        // result.
        Intent adding = nextScreen(tags);
        CustomTagActivity custom = Robolectric.buildActivity(CustomTagActivity.class, adding).setup().get();
        TextView save = ((CommonTitle) custom.findViewById(R.id.common_title_layout)).getRightTextView();
        save.performClick();
        // Saving with an empty input is refused before any request.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        type(custom, R.id.input_custom_tag, "宝宝椅");
        save.performClick();
        // The custom screen finishes only after its save, so waiting on isFinishing covers the
        // request's round trip.
        waitFor("the new tag", custom::isFinishing);
        // Only the result code is passed back, with no data; the tag screen then reloads its list,
        // now holding the new tag.
        shadowOf(tags).receiveResult(adding, shadowOf(custom).getResultCode(), null);
        waitFor("the custom tags", () -> "宝宝椅".equals(rowText(rows, 2, R.id.tag_txt)));
        assertEquals("老字号", rowText(rows, 0, R.id.tag_txt));
    }
}
