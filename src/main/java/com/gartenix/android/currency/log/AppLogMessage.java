/*
 * Routes every log call to one private writer that checks a single static switch and writes
 * through Log.println. The public methods differ only in priority (info, debug, warn, error) and
 * in whether they take a tag or use TAG.
 */
package com.gartenix.android.currency.log;

import android.util.Log;

/**
 * App-wide logger over android.util.Log. Logging is switched on and off for the whole app by
 * setLogEnabled (App turns it on at start); messages without a tag go under TAG.
 */
public class AppLogMessage {

    private static final String TAG = "AppLogMessage";

    /**
     * Starts true, so messages are written even before setLogEnabled is called.
     */
    private static boolean logEnabled = true;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void write(int priority, String tag, String msg) {
        if (logEnabled) {
            // String.valueOf turns a null msg into "null", since Log.println rejects a null
            // message.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    /**
     * Methods without a tag argument write under TAG; these and most tagged ones log at Log.INFO.
     */
    public static void log(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void print(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logMessage(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logMessage(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    /**
     * The debug methods write at Log.DEBUG.
     */
    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void printTagged(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    /**
     * The warning methods write at Log.WARN, the error ones below at Log.ERROR.
     */
    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void printWarning(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String msg) {
        write(Log.ERROR, TAG, msg);
    }
}
