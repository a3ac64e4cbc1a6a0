package com.gartenix.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.gartenix.android.App;
import com.gartenix.android.currency.http.RequestUtils;
import com.gartenix.android.entiy.RxBusBean;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.activity.SplashActivity;
import com.gartenix.backend.ShopServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The test host around the app: the backend stand-in on loopback, the app's setting pointed at it,
 * the permissions a person grants at the first start, and waiting for the app's answers.
 */
public class ShopHost extends ExternalResource {

    public ShopServer server;

    @Override
    protected void before() throws Throwable {
        server = new ShopServer(0, Paths.get("stubs/server/data"));
        System.setProperty("gartenix.backend", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // the manifest's normal permissions, which the system grants at install
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // the bus is static: this JVM keeps the Apps of earlier tests subscribed, a device one App a process
        java.util.List<?> subscriptions = ReflectionHelpers.getField(RxBus.getDefault(), "subscriptions");
        subscriptions.removeIf(s -> {
            Object owner = ReflectionHelpers.getField(s, "subscriber");
            return owner instanceof App && owner != app;
        });
    }

    @Override
    protected void after() {
        // a request still on its way would fail on the stopped stand-in and answer in the next test
        waitFor("the last request", () -> RequestUtils.okHttpClient == null
                || RequestUtils.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.getDefault().postSticky(new RxBusBean()); // the kept tip is not for the next test's App
        System.clearProperty("gartenix.backend");
        server.stop();
    }

    /** Logs in by password as the app does and returns the token the backend hands out. */
    public String tokenFor(String phone, String password) throws java.io.IOException {
        return login(phone, password).getString("token");
    }

    /** Logs in as the account and keeps the login as the login screens do (token and uid). */
    public void signIn(String phone) throws java.io.IOException {
        com.alibaba.fastjson.JSONObject login = login(phone, "shop1234");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", login.getString("token"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "uid", login.getString("uid"));
    }

    /**
     * Signs in as the account and starts the app from its launcher: the splash screen routes to
     * the account's store, which is started with the intent the splash screen built.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T openStore(String phone) throws Exception {
        signIn(phone);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Intent store = nextScreen(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        Class<T> screen = (Class<T>) Class.forName(store.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, store).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private com.alibaba.fastjson.JSONObject login(String phone, String password) throws java.io.IOException {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"passwd\":\"" + password + "\"}");
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "/api/v4/login/shopLogin").post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string()).getJSONObject("data");
        }
    }

    /** Runs the main thread until the condition holds (the backend answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity started last, once it has started one. */
    public static Intent nextScreen(Activity activity) {
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toastAfter(String what) {
        waitFor(what, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
