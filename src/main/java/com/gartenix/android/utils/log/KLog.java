package com.gartenix.android.utils.log;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Debug logger over android.util.Log; messages without a tag go under "KLog", json prints JSON
 * text indented.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    /**
     * Same as debug under the default tag.
     */
    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        json(TAG, json);
    }

    /**
     * Logs the JSON text indented, or as it is when it does not parse.
     */
    public static void json(String tag, String json) {
        String text;
        try {
            // A parse error or a null json is a RuntimeException, so the raw text is logged
            // instead.
            text = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            text = json;
        }
        debug(tag, text);
    }
}
