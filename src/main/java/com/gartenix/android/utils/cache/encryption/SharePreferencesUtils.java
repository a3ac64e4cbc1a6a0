/*
 * Wraps one preferences file, chosen by tag, so that string values are encrypted with AESUtils
 * when written and decrypted when read. The file and its editor sit in static fields shared by all
 * callers, so the latest init or setTag decides which file every later call uses. init must run
 * before any other method.
 */
package com.gartenix.android.utils.cache.encryption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.gartenix.android.App;
import com.gartenix.android.currency.log.AppLogMessage;

public class SharePreferencesUtils {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static Context context;

    private static class SharePerferencesUtilsHelp {
        private static final SharePreferencesUtils instance = new SharePreferencesUtils();
    }

    private SharePreferencesUtils() {
    }

    @SuppressLint("CommitPrefEdits")
    public static SharePreferencesUtils init(@NonNull String tag) {
        context = App.getInstance();
        preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        editor = preferences.edit();
        return SharePerferencesUtilsHelp.instance;
    }

    @SuppressLint("CommitPrefEdits")
    public static void setTag(String tag) {
        // Needs the context set by an earlier init; before that, context is null and this throws
        // NullPointerException.
        preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void putString(String key, String text) {
        String data = AESUtils.encrypt(text);
        AppLogMessage.log("test", "插入的AES数据：" + data);
        editor.putString(key, data);
        editor.commit();
    }

    public static void putLong(String key, long text) {
        editor.putLong(key, text);
        editor.commit();
    }

    public static String getString(String key) {
        String data = preferences.getString(key, null);

        if (data == null) return null;

        return AESUtils.decrypt(data);
    }

    public static Long getLong(String key) {
        // Long values are stored without encryption, and a missing key reads as 0.
        return preferences.getLong(key, 0);
    }

}
