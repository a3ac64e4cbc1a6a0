/*
 * Checks where the launcher's splash screen sends the user for a given stored token, and what the
 * first login screen shows. Each test gets a fresh ShopHost rule whose server answers the app's
 * requests. routeFrom writes the token into SPUtils, builds SplashActivity from a launcher intent
 * and reads the class of the activity it started through nextScreen. The first test also collects
 * the login screen's visible texts and renders its decor view to a PNG file. The last test stops
 * the server first, so the login request fails.
 */
package com.gartenix.android.view.activity;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartenix.android.App;
import com.gartenix.android.R;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.utils.cache.SPUtils;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.land.news.NewLoginActivity;
import com.gartenix.android.view.activity.land.news.NewPasswordLoginActivity;
import com.gartenix.android.view.activity.merchant.news.NewMerchantEntryProgressActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host: Robolectric creates App and the manifest's launcher activity, with
 * the backend stand-in running. `mvn -B test -Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public ShopHost host = new ShopHost();

    /**
     * MAIN plus LAUNCHER matches the home-icon start, and setClass pins the target to
     * SplashActivity.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /**
     * The token is stored before the build because setup() runs onCreate through onResume, which
     * is where the splash screen can read it; the value stays in SPUtils after the call, which
     * later steps in the same test rely on.
     */
    private static String routeFrom(String token) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        return nextScreen(splash).getComponent().getClassName();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstStartShowsTheLoginScreen() throws Exception {
        // Robolectric instantiates the manifest's application class, so this confirms App itself
        // is the one running.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // An empty token is the first-start case.
        assertEquals(NewLoginActivity.class.getName(), routeFrom(""));

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("First screen (" + login.getClass().getSimpleName() + "): " + texts);
        // The message is the whole list, so a failure prints every text that was found.
        assertTrue(texts.toString(), texts.contains("当前版本号：V1.1.0"));

        // The decor view has a size only because setup() laid it out; a zero width or height would
        // make createBitmap throw, and the method's NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The app.outputDir system property picks the folder; without it the file goes to "target"
        // relative to the working directory.
        File png = new File(System.getProperty("app.outputDir", "target"), "first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot write; PNG is lossless, so the quality value
            // of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("First screen drawn to " + png.getAbsolutePath());
    }

    @Test
    public void aTokenOpensTheStoreTheAccountHas() throws Exception {
        // All three accounts use the same password, yet each lands on a different screen, so the
        // route depends on the account and not on the login.
        assertEquals(MajorActivity.class.getName(), routeFrom(host.tokenFor("13800000001", "shop1234")));
        assertEquals(PeripheryStoreActivity.class.getName(), routeFrom(host.tokenFor("13800000002", "shop1234")));
        assertEquals(NewMerchantEntryProgressActivity.class.getName(), routeFrom(host.tokenFor("13800000003", "shop1234")));
    }

    @Test
    public void anExpiredTokenGoesBackToLogin() {
        // "expired" is sent as the token; the splash screen opens login instead of a store.
        assertEquals(NewLoginActivity.class.getName(), routeFrom("expired"));

        // a screen's own request answered with status 1000 goes to login too
        NewMerchantEntryProgressActivity progress = Robolectric.buildActivity(NewMerchantEntryProgressActivity.class).setup().get();
        // The "expired" token is still in SPUtils from routeFrom above, so this screen's own
        // request carries it; the order of these two steps matters.
        assertEquals(NewLoginActivity.class.getName(), nextScreen(progress).getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureIsShownOnTheScreen() {
        // Stopped before the screen is built, so the login request cannot reach the server.
        host.server.stop();
        NewPasswordLoginActivity login = Robolectric.buildActivity(NewPasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_land_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.input_land_password_two)).setText("shop1234");
        // Earlier toasts are cleared, so the text read afterwards comes from this click.
        ShadowToast.reset();
        login.findViewById(R.id.login_in).performClick();
        assertEquals("网络连接异常", toastAfter("the failure"));
        // A failed login must store no token; "" is the default returned when the key is absent.
        assertEquals("", SPUtils.get((Context) login, "token", ""));
    }

    /**
     * Depth-first, parent before children; the visibility check comes first, so a hidden parent
     * drops its whole subtree, and TextViews with empty text are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
