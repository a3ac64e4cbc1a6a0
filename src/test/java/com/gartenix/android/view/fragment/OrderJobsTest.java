package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.manager.campaign.CampaignManagerActivity;
import com.gartenix.android.view.activity.manager.coupon.CouponManagerActivity;
import com.gartenix.android.view.activity.manager.groupbuy.GroupbuyManagerActivity;
import com.gartenix.android.view.activity.manager.shop.OrderDeatilsActivity;
import com.gartenix.android.view.activity.set.SetActivity;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.gartenix.android.view.adapter.order.CommonOrderAdapter;
import com.gartenix.android.view.wiget.dialog.OrderPriceDialog;
import com.gartenix.android.view.wiget.dialog.OrderTipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The full store's home tab and orders tab, run from the store as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void theHomeTabShowsTheFiguresAndItsGridOpensTheManagers() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        TextView today = major.findViewById(R.id.home_date_order_num);
        waitFor("the figures", () -> today.getText().length() > 0);
        assertEquals("4\n今日订单", today.getText().toString());
        assertEquals("149.60\n今日营业额", text(major, R.id.home_date_profit));
        assertEquals("余额：1286.40", text(major, R.id.home_mine_balance));

        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) major.findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        Intent web = nextScreen(major);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://site.example/activity/summer.html", web.getStringExtra("wap"));

        RecyclerView grid = major.findViewById(R.id.mian_grid_recy);
        grid.getChildAt(1).performClick();
        assertEquals(2, ((ViewPager) major.findViewById(R.id.major_pager)).getCurrentItem());
        grid.getChildAt(0).performClick();
        assertEquals(1, ((ViewPager) major.findViewById(R.id.major_pager)).getCurrentItem());
        Class<?>[] managers = {GroupbuyManagerActivity.class, CampaignManagerActivity.class, CouponManagerActivity.class};
        for (int i = 0; i < managers.length; i++) {
            grid.getChildAt(i + 2).performClick();
            assertEquals(managers[i].getName(), nextScreen(major).getComponent().getClassName());
        }
        grid.getChildAt(5).performClick(); // the shop's management is the shop tab
        assertEquals(4, ((ViewPager) major.findViewById(R.id.major_pager)).getCurrentItem());
        major.findViewById(R.id.home_setting).performClick();
        assertEquals(SetActivity.class.getName(), nextScreen(major).getComponent().getClassName());
    }

    @Test
    public void deliveringAnOrderMovesItToDeliveryAndIntoTheFigures() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        waitFor("the figures", () -> text(major, R.id.home_month_order).length() > 0);
        int month = Integer.parseInt(text(major, R.id.home_month_order).split("\n")[0]);
        RecyclerView list = ordersTab(major, 0);
        assertEquals("订单编号：GX20251001000", text(item(list, 0), R.id.tvOrderSN));
        item(list, 0).findViewById(R.id.delivery_txt).performClick();
        ShadowToast.reset();
        dialogButton("确定");
        assertEquals("操作成功", toastAfter("the delivery"));
        assertEquals(2, order(1001).getIntValue("type"));
        waitFor("the list", () -> !texts(list).contains("订单编号：GX20251001000"));

        RecyclerView delivering = ordersTab(major, 1);
        assertEquals("订单编号：GX20251001000", text(item(delivering, 0), R.id.tvOrderSN));
        major.findViewById(R.id.major_tab_home).performClick();
        waitFor("the figures", () -> text(major, R.id.home_date_order_num).equals("5\n今日订单"));
        assertEquals("182.40\n今日营业额", text(major, R.id.home_date_profit));
        assertEquals((month + 1) + "\n本月订单", text(major, R.id.home_month_order));
    }

    @Test
    public void aRefundIsRefusedWithAReasonOrAgreed() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        RecyclerView list = ordersTab(major, 4);
        item(list, 0).findViewById(R.id.tvRefundCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup reasons = dialog.findViewById(R.id.rdgRefund);
        waitFor("the reasons", () -> reasons.getChildCount() == 4);
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(3).performClick();
        ((EditText) dialog.findViewById(R.id.edtCancelText)).setText("买家已签收");
        ShadowToast.reset();
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("已拒绝", toastAfter("the refusal"));
        assertEquals(3, order(1022).getIntValue("is_audit"));
        waitFor("the list", () -> texts(item(list, 0)).contains("商家拒绝退款"));
        assertTrue(texts(item(list, 0)).contains("买家已签收"));

        // the dialog opens again for the next refund
        item(list, 1).findViewById(R.id.tvRefundCancel).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor("the reasons", () -> ((ViewGroup) again.findViewById(R.id.rdgRefund)).getChildCount() == 4);
        again.findViewById(R.id.ivClose).performClick();

        item(list, 1).findViewById(R.id.tvRefundConfirm).performClick();
        ShadowToast.reset();
        dialogButton("确定");
        assertEquals("操作成功", toastAfter("the refund"));
        assertEquals(2, order(1023).getIntValue("is_audit"));
    }

    @Test
    public void aTakeGoodsCodeWritesOffItsOrderAndTheDialogOpensAgain() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        RecyclerView list = ordersTab(major, 2);
        item(list, 1); // the code field is joined when the first order is shown
        item(list, 0).findViewById(R.id.group_buy_delivery_code).performClick();
        assertEquals("请输入完整提货码", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{1016, 1017}) {
            String code = order(id).getString("delivery_code");
            View head = item(list, 0);
            for (char digit : code.toCharArray()) {
                ((EditText) head.findViewById(R.id.et_code)).setText(String.valueOf(digit));
            }
            ShadowDialog.reset();
            head.findViewById(R.id.group_buy_delivery_code).performClick();
            waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor("the order", () -> text(dialog, R.id.order_info_txt).contains(order(id).getString("order_sn")));
            ShadowToast.reset();
            dialog.findViewById(R.id.confirm_write_off).performClick();
            assertEquals("核销成功", toastAfter("the write-off"));
            waitFor("the dialog to close", () -> !dialog.isShowing());
            assertEquals(3, order(id).getIntValue("type"));
        }
        assertEquals("订单编号：" + order(1016).getString("order_sn"), text(item(ordersTab(major, 3), 0), R.id.tvOrderSN));
    }

    @Test
    public void printingAnOrderSendsItsReceiptToThePairedPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // PrintSetActivity sends the owner to the system's Bluetooth settings to pair the printer
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();

        MajorActivity major = host.openStore("13800000001");
        item(ordersTab(major, 0), 0).findViewById(R.id.order_print_confirmation).performClick();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        waitFor("the receipt to be cut", () -> {
            try {
                byte[] chunk = new byte[paper.available()];
                bytes.write(chunk, 0, paper.read(chunk, 0, chunk.length));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return new String(bytes.toByteArray(), Charset.forName("GBK")).endsWith("\u001DV\u0001");
        });
        String receipt = new String(bytes.toByteArray(), Charset.forName("GBK"));
        assertTrue(receipt, receipt.contains("绿野园艺生活馆"));
        assertTrue(receipt.contains("订单号：GX20251001000"));
        assertTrue(receipt.contains("合计：32.80"));
    }

    @Test
    public void anOrderPushRaisesTheTipTheBadgeAndTheVoiceAndANotificationOpensTheStore() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        SPUtils.put(major, "voice2", true); // the owner switched the order voice on (NoticeAndVoiceActivity)
        // the phone's launcher takes the badge broadcast
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        shadowOf(major.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"code\":\"13\",\"order_id\":\"1013\"}");
        waitFor("the tip", () -> ShadowDialog.getLatestDialog() instanceof OrderTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("有用户催单啦,请抓紧配送", text(tip, R.id.tvContent));
        assertEquals(1, shadowOf(major.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get().getIntExtra("badge_count", 0));
        assertTrue(ShadowLog.getLogsForTag("TTSUtility").stream().anyMatch(log -> log.msg.equals("OnSynthesisStarted 有用户催单啦,请抓紧配送: 0")));
        tip.findViewById(R.id.tvConfirm).performClick();
        waitFor("the orders tab", () -> ((ViewPager) major.findViewById(R.id.major_pager)).getCurrentItem() == 1);

        shadowOf(major.getApplication()).clearNextStartedActivities();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"code\":\"4\",\"order_id\":\"1001\"}"); // a new order
        assertEquals(MajorActivity.class.getName(), shadowOf(major.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SPUtils.get(major, "badgeCount", 0));
    }

    @Test
    public void anUnreadablePushCountsOnTheBadgeButRaisesAndOpensNothing() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        ShadowDialog.reset();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "not json");
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(1, SPUtils.get(major, "badgeCount", 0));
        shadowOf(major.getApplication()).clearNextStartedActivities();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "not json");
        assertEquals(null, shadowOf(major.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBusiestTabLoadsMoreOnAPullUpAndStartsAgainOnAPullDown() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        RecyclerView list = ordersTab(major, 0);
        CommonOrderAdapter adapter = (CommonOrderAdapter) list.getAdapter();
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        assertEquals(10, adapter.getData().size());
        assertTrue(refresh.autoLoadMore());
        waitFor("page two", () -> adapter.getData().size() == 12);
        assertFalse(refresh.autoLoadMore()); // no more orders
        assertTrue(refresh.autoRefresh());
        waitFor("page one", () -> adapter.getData().size() == 10);
    }

    @Test
    public void aNewOrderCanBeAnsweredBusyOrRefused() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        RecyclerView list = ordersTab(major, 0);
        item(list, 0).findViewById(R.id.tvBusy).performClick();
        ShadowToast.reset();
        dialogButton("确定");
        assertEquals("操作成功", toastAfter("the answer"));
        assertEquals(1, order(1001).getIntValue("busy"));

        item(list, 0).findViewById(R.id.tvCancel).performClick();
        ShadowToast.reset();
        dialogButton("确定");
        assertEquals("操作成功", toastAfter("the refusal"));
        assertEquals(6, order(1001).getIntValue("type"));
        View refused = item(ordersTab(major, 5), 0);
        assertEquals("订单编号：GX20251001000", text(refused, R.id.tvOrderSN));
        assertEquals("商家繁忙，自动拒绝", text(refused, R.id.tvCancelNote));
    }

    @Test
    public void thePriceDialogShowsTheAmountsAnOrderHas() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        item(ordersTab(major, 0), 1).findViewById(R.id.ivPayDetail).performClick();
        waitFor("the prices", () -> ShadowDialog.getLatestDialog() instanceof OrderPriceDialog);
        Dialog prices = ShadowDialog.getLatestDialog();
        assertEquals("付款详情", text(prices, R.id.tvTitle));
        assertEquals("￥5.0", text(prices, R.id.tvUrgentPrice));
        assertEquals("￥38.90", text(prices, R.id.tvPayPrice));
        assertEquals(View.GONE, prices.findViewById(R.id.tvCouponPrice).getVisibility());
    }

    @Test
    public void theOrderDetailShowsTheOrderAndAnUnknownOneIsRefused() throws Exception {
        host.signIn("13800000001");
        // the wallet's lists open the detail with the order number as "id"
        OrderDeatilsActivity detail = Robolectric.buildActivity(OrderDeatilsActivity.class,
                new Intent().putExtra("id", "GX20251001000")).setup().get();
        waitFor("the order", () -> text(detail, R.id.order_good_num).equals("GX20251001000"));
        assertEquals("王芳", text(detail, R.id.order_name_txt));
        assertEquals("商品(2)", text(detail, R.id.tvGoodsNum));
        assertEquals("¥32.80", text(detail, R.id.tvOrderPrice));

        ShadowToast.reset();
        Robolectric.buildActivity(OrderDeatilsActivity.class, new Intent().putExtra("id", "GX0")).setup();
        assertEquals("订单不存在", toastAfter("the refusal"));
    }


    /** The push service's broadcast of a notification with these extras. */
    private static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject order(int id) {
        return host.server.data.getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("order_id") == id).findFirst().get();
    }

    /** Opens the orders tab at one of its status pages and returns that page's list, once loaded. */
    static RecyclerView ordersTab(MajorActivity major, int page) {
        major.findViewById(R.id.major_tab_order).performClick();
        OrderFragment orders = (OrderFragment) major.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        waitFor("the pages", () -> orders.orderPager.getAdapter() != null);
        orders.orderPager.setCurrentItem(page);
        List<Fragment> pages = new ArrayList<>();
        waitFor("the page", () -> {
            pages.clear();
            orders.getChildFragmentManager().getFragments().stream().filter(f -> f.getUserVisibleHint() && f.getView() != null).forEach(pages::add);
            RecyclerView list = pages.isEmpty() ? null : pages.get(0).getView().findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return pages.get(0).getView().findViewById(R.id.recyclerView);
    }

    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void dialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
    }

    static String text(Object root, int id) {
        View view = root instanceof View ? ((View) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
