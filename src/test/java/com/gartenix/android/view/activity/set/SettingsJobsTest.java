/*
 * Drives the app's settings screens under Robolectric, starting each from a signed-in store that
 * the ShopHost rule opens with one of two phone numbers: 13800000001 leads to the full store and
 * 13800000002 to the community store. Each test clicks through real activities, using nextScreen
 * and open to follow every started intent into a built activity. It then checks toasts, shared
 * preferences, the host server's stored data, log output or bytes written to a fake Bluetooth
 * socket. The static printer choice in Comment.device is shared across tests, so it is reset after
 * each one.
 */
package com.gartenix.android.view.activity.set;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static com.gartenix.android.host.ShopHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.currency.receiver.BTBroadcastReceiver;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.bluetooth.Comment;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.utils.net.HelpUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.PeripheryStoreActivity;
import com.gartenix.android.view.activity.SplashActivity;
import com.gartenix.android.view.activity.crash.CrashActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.land.news.NewPasswordLoginActivity;
import com.gartenix.android.view.activity.set.news.PeripherySetActivity;
import com.gartenix.android.view.activity.webview.WebViewActivity;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The settings of both stores, the printer, the web pages and the crash screen, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * A fresh rule for each test; its server field gives the base URL and the stored data that
     * several assertions read back.
     */
    @Rule
    public ShopHost host = new ShopHost();

    /**
     * JUnit runs this after every test, including failed ones, so a printer chosen in one test
     * never starts the next as already connected.
     */
    @After
    public void forgetThePrinter() {
        Comment.device = null; // the choice is kept for the whole process, not for the next test's
    }

    @Test
    public void choosingAPairedPrinterPrintsATestPageOnIt() throws Exception {
        // The shadow adapter starts disabled, so it is enabled first; PrintSetActivity starts
        // discovery only when Bluetooth is on.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        // The sink is read later to collect what the app writes to the paired device's RFCOMM
        // socket; the test relies on the app's socket for this device delivering its output here.
        InputStream paper = shadowOf(paired.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        SetActivity set = settings();
        set.findViewById(R.id.item_set_printer).performClick();
        PrintSetActivity print = open(nextScreen(set));
        // Opening the print screen with Bluetooth already on starts discovery straight away.
        assertTrue(adapter.isDiscovering());
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        // BluetoothClass has no public constructor, so reflection builds one with the receiver's
        // TARGET_DEVICE_CLASS, letting the found device pass the receiver's class check.
        shadowOf(found).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BTBroadcastReceiver.TARGET_DEVICE_CLASS)));
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // The found broadcast is delivered on the main looper, so it must be idled before the list
        // shows the new row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = print.findViewById(R.id.print_recy);
        // texts walks the rows depth first, so each row gives its status label and then its
        // address: the bonded device comes first and the newly found one second.
        assertEquals(Arrays.asList("已连接", "00:11:22:33:44:55", "未连接", "66:77:88:99:AA:BB"), texts(list));

        list.getChildAt(1).performClick(); // not paired: the system's Bluetooth settings pair it
        // getNextStartedActivity also consumes that intent, so it will not be returned by a later
        // nextScreen.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(print).getNextStartedActivity().getAction());
        list.getChildAt(0).performClick();
        assertEquals("连接成功！", toastAfter("the connection"));
        // Bytes accumulate here across polls, because the test page may arrive in several writes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        waitFor("the test page", () -> {
            try {
                // A chunk sized to available() is empty when nothing is waiting, and reading zero
                // bytes appends nothing, so a poll with no output is harmless.
                byte[] chunk = new byte[paper.available()];
                bytes.write(chunk, 0, paper.read(chunk, 0, chunk.length));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // The page is decoded as GBK; the poll ends once the text ends with the paired address
            // followed by three line feeds, which is taken as the end of the page.
            return new String(bytes.toByteArray(), Charset.forName("GBK")).endsWith("00:11:22:33:44:55\n\n\n");
        });
        assertTrue(new String(bytes.toByteArray(), Charset.forName("GBK")).contains("打印测试"));
        // The connected printer is kept in this static field, which is why forgetThePrinter clears
        // it.
        assertEquals(paired, Comment.device);
    }

    @Test
    public void withBluetoothOffTheSwitchAsksToTurnItOnAndTheSearchStartsOnceItIs() {
        // Built directly, with the shadow adapter left disabled, so the switch starts unchecked.
        PrintSetActivity print = Robolectric.buildActivity(PrintSetActivity.class).setup().get();
        SwitchButton bluetooth = print.findViewById(R.id.is_open);
        assertFalse(bluetooth.isChecked());
        bluetooth.toggle();
        // The enable request is started asynchronously, so the test waits until an intent is
        // queued before consuming it.
        waitFor("the request", () -> shadowOf(print).peekNextStartedActivity() != null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(print).getNextStartedActivity().getAction());
        // Discovery must not start while Bluetooth is still off.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Enabling the shadow does not broadcast by itself, so the state change to STATE_ON is
        // sent by hand and the looper is idled for the receiver to run.
        print.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertEquals("蓝牙设备搜索中...", print.getTitle());
    }

    @Test
    public void aChangedPhoneNumberLogsInAndTheOldOneNoLonger() throws Exception {
        PeripherySetActivity set = communitySettings();
        set.findViewById(R.id.item_set_account).performClick();
        Activity account = open(nextScreen(set));
        // The account screen shows the community store's number with its middle four digits
        // masked.
        assertEquals("138****0002", ((TextView) account.findViewById(R.id.account_phone)).getText().toString());
        account.findViewById(R.id.item_set_account_layout).performClick();
        // The action sheet is a plain dialog, so its ListView is found by searching the dialog's
        // view tree; item 0 leads to the number change screen.
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sheet.performItemClick(null, 0, 0);
        Activity modify = open(nextScreen(account));
        modify.findViewById(R.id.login_in).performClick();
        // Submitting with empty fields is refused at once with a toast, so no wait is needed.
        assertEquals("请输入您要更换的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.input_land_account)).setText("13800000022");
        ((EditText) modify.findViewById(R.id.input_land_password_two)).setText("shop1234");
        // Clears the earlier toast so the next assertion can only match the reply to this change.
        ShadowToast.reset();
        modify.findViewById(R.id.login_in).performClick();
        assertEquals("手机号更改成功", toastAfter("the change"));
        // The change screen closes itself after a successful change.
        assertTrue(modify.isFinishing());

        NewPasswordLoginActivity login = Robolectric.buildActivity(NewPasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_land_account)).setText("13800000022");
        ((EditText) login.findViewById(R.id.input_land_password_two)).setText("shop1234");
        login.findViewById(R.id.login_in).performClick();
        // Logging in with the new number and password reaches the community store screen.
        assertEquals(PeripheryStoreActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        ((EditText) login.findViewById(R.id.input_land_account)).setText("13800000002");
        ShadowToast.reset();
        login.findViewById(R.id.login_in).performClick();
        assertEquals("账号或密码错误", toastAfter("the refusal"));
    }

    @Test
    public void loggingOutClearsTheLoginSoTheNextStartShowsLogin() throws Exception {
        SetActivity set = settings();
        set.findViewById(R.id.item_sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt_enter).performClick();
        assertEquals(NewLoginActivity.class.getName(), nextScreen(set).getComponent().getClassName());
        // Logging out empties the saved token; the splash screen below is launched as the launcher
        // would launch it, and with no token it routes to login.
        assertEquals("", SPUtils.get(set, "token", ""));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(NewLoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void theTreatyOpensAsThePageTheBackendServes() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.login_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        WebViewActivity web = open(nextScreen(login));
        assertEquals("服务协议", web.getSupportActionBar().getTitle());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page is loaded from the host server's base URL, not from a fixed address.
        assertEquals(host.server.baseUrl() + "/treaty/server_treaty.html", url);
        assertTrue(fetch(url).contains("<h1>服务协议</h1>"));
        // the entry form's and the withdrawal account's pages
        assertTrue(fetch(HelpUtils.backendUrl("http://www.docs.example/register_treaty.html")).contains("<h1>入驻协议</h1>"));
        assertTrue(fetch(HelpUtils.backendUrl("http://app.example/api/v4/show/protocol")).contains("<h1>用户协议</h1>"));
    }

    @Test
    public void anUncaughtErrorOpensTheCrashScreenWhichLeadsToLogin() throws Exception {
        // The exception is thrown on a separate thread so that it reaches the app's uncaught
        // exception handler instead of failing the test.
        Thread screen = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        screen.start();
        // join waits until the thread has died, and with it the handler has run, before the
        // started intent is read.
        screen.join();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), next.getComponent().getClassName());
        // The handler logs the exception message under the tag fmsq, prefixed with cause:.
        assertTrue(ShadowLog.getLogsForTag("fmsq").stream().anyMatch(log -> log.msg.equals("cause:boom")));
        CrashActivity crash = open(next);
        crash.findViewById(R.id.crash_layout).performClick();
        assertEquals(NewLoginActivity.class.getName(), nextScreen(crash).getComponent().getClassName());
    }

    // the rules the jobs rest on

    @Test
    public void theSettingsShowTheAccountAndClearingTheCacheEmptiesIt() throws Exception {
        SetActivity set = settings();
        // The service phone number comes with the loaded settings.
        assertEquals("4008206688", ((TextView) set.findViewById(R.id.set_service_phone)).getText().toString());
        for (int time = 0; time < 2; time++) { // the dialog opens again
            set.findViewById(R.id.item_set_clean_cach).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt_enter).performClick();
        }
        assertEquals("清理成功", toastAfter("the clearing"));
        // After clearing, the cache size label reads 0B.
        assertEquals("0B", ((TextView) set.findViewById(R.id.set_cahce_txt)).getText().toString());
    }

    @Test
    public void anOrderTipIsSpokenOnlyWhileTheOrderVoiceIsOn() throws Exception {
        SetActivity set = settings();
        set.findViewById(R.id.item_set_notce).performClick();
        NoticeAndVoiceActivity notice = open(nextScreen(set));
        SwitchButton orderVoice = notice.findViewById(R.id.open_order_print_voice);
        // The order voice switch starts off, and with it off no speech is synthesized for the tip.
        assertFalse(orderVoice.isChecked());
        assertFalse(tipSpoken());
        orderVoice.toggle();
        // The switch stores its state under voice2; waiting for that value to become true makes
        // sure the next push sees it.
        waitFor("the switch", () -> (Boolean) SPUtils.get(notice, "voice2", false));
        assertTrue(tipSpoken());
    }

    @Test
    public void theCommunityAccountSetsItsPasswordSwitchesCommentPushesAndLogsOut() throws Exception {
        PeripherySetActivity set = communitySettings();
        set.findViewById(R.id.item_set_account).performClick();
        Activity account = open(nextScreen(set));
        // The second account item first asks for confirmation in an AlertDialog, and the positive
        // button opens the password screen.
        account.findViewById(R.id.item_set_account_layout2).performClick();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity password = open(nextScreen(account));
        ((EditText) password.findViewById(R.id.input_land_account)).setText("garden88");
        ((EditText) password.findViewById(R.id.input_land_password_two)).setText("garden89");
        password.findViewById(R.id.login_in).performClick();
        // Two different entries are refused before anything is sent.
        assertEquals("两次输入密码不一样", toastAfter("the check"));
        ((EditText) password.findViewById(R.id.input_land_password_two)).setText("garden88");
        password.findViewById(R.id.login_in).performClick();
        waitFor("the password", password::isFinishing);
        // The community account is stored at index 1 of the server's accounts array, and its
        // password is updated there.
        assertEquals("garden88", host.server.data.getJSONArray("accounts").getJSONObject(1).getString("passwd"));

        set.findViewById(R.id.item_set_notice).performClick();
        Activity notice = open(nextScreen(set));
        TextView state = notice.findViewById(R.id.status_name_txt);
        // The comment push state is loaded from the server, so the test waits until the label
        // shows it as off before toggling.
        waitFor("the state", () -> state.getText().toString().equals("已关闭"));
        ((SwitchButton) notice.findViewById(R.id.is_open)).toggle();
        // Toggling writes the new value into the server's comments_is_push settings under the key
        // "2", and the label then changes to its on text.
        waitFor("the switch", () -> host.server.data.getJSONObject("settings").getJSONObject("comments_is_push").getIntValue("2") == 2);
        assertEquals("已开启", state.getText().toString());

        set.findViewById(R.id.item_login_out).performClick();
        // Community logout confirms through an AlertDialog and clears the same token as the full
        // store's logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(NewLoginActivity.class.getName(), nextScreen(set).getComponent().getClassName());
        assertEquals("", SPUtils.get(set, "token", ""));
    }

    /** The full store's settings, opened from the home tab's settings icon, once they are loaded. */
    private SetActivity settings() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        major.findViewById(R.id.home_setting).performClick();
        SetActivity set = open(nextScreen(major));
        // The account label is filled asynchronously; waiting until it equals the phone number
        // makes every caller start from fully loaded settings.
        waitFor("the settings", () -> ((TextView) set.findViewById(R.id.set_info_account)).getText().toString().equals("13800000001"));
        return set;
    }

    /** The community store's settings, opened from its store screen once the shop has come. */
    private PeripherySetActivity communitySettings() throws Exception {
        Activity store = host.openStore("13800000002");
        // The settings entry is clicked only after the shop name has loaded, so the store's data
        // is in place first.
        waitFor("the shop", () -> ((TextView) store.findViewById(R.id.shop_name)).getText().length() > 0);
        store.findViewById(R.id.periphery_set).performClick();
        return open(nextScreen(store));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String fetch(String url) throws java.io.IOException {
        // A plain OkHttp call outside the app; try-with-resources closes the response once the
        // whole body has been read as a string.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }


    /** Whether the tip of an order push (a reminder) is spoken as it shows. */
    private static boolean tipSpoken() {
        // Log and dialogs are cleared first, so only speech and a tip caused by this push are
        // seen.
        ShadowLog.clear();
        ShadowDialog.reset();
        // The broadcast mimics a received push notification with an id and a JSON extra that names
        // an order.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"code\":\"13\",\"order_id\":\"1013\"}"));
        // The tip dialog showing marks the point where speech, if any, has started.
        waitFor("the tip", () -> ShadowDialog.getLatestDialog() != null);
        // Speech counts as spoken only if the text-to-speech engine has logged that synthesis
        // started.
        return ShadowLog.getLogsForTag("TTSUtility").stream().anyMatch(log -> log.msg.startsWith("OnSynthesisStarted"));
    }

    /**
     * Gathers text in pre-order: a view's own text comes first, then its children's texts in child
     * order. For a row holding two TextViews this gives [label, address].
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Returns the first view of the given type in pre-order, starting with the view itself, or
     * null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
