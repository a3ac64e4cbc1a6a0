/*
 * Stand-in for the Logger library (com.orhanobut.logger), which no registry serves: its error log,
 * written to android.util.Log.
 */
package com.orhanobut.logger;

import android.util.Log;

/**
 * Writes formatted messages to the platform log.
 */
public final class Logger {

    private static final String TAG = "PRETTY_LOGGER";

    private Logger() {
    }

    /** Logs String.format(message, args) as an error, with the last argument's stack if it is a Throwable. */
    public static void e(String message, Object... args) {
        Object last = args.length == 0 ? null : args[args.length - 1];
        Log.e(TAG, String.format(message, args), last instanceof Throwable ? (Throwable) last : null);
    }
}
