/*
 * Stand-in for the crash screen library (com.zxy.recovery), which no registry serves: the set-up the
 * app calls, under the names it uses. init installs a handler for uncaught errors that tells the
 * callback about the error, opens the main page in a new task and hands the error on to the handler
 * that was there before (the system's on a device, which ends the process). The library's own crash
 * page is not rebuilt: the app names its crash screen as the main page.
 */
package com.zxy.recovery.core;

import android.content.Context;
import android.content.Intent;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Recovery {

    private static final Recovery INSTANCE = new Recovery();

    private Context context;
    private Class<?> mainPage;
    private RecoveryCallback callback;
    private boolean installed;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery mainPage(Class<?> page) {
        mainPage = page;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Installs the handler once a process; a later call only takes the new context. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            recover(error);
            if (before != null) {
                before.uncaughtException(thread, error);
            }
        });
    }

    private void recover(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        Throwable root = error;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        StackTraceElement at = root.getStackTrace().length > 0 ? root.getStackTrace()[0] : new StackTraceElement("", "", null, -1);
        callback.stackTrace(trace.toString());
        callback.exception(root.getClass().getName(), at.getClassName(), at.getMethodName(), at.getLineNumber());
        callback.cause(String.valueOf(root.getMessage()));
        callback.throwable(error);
        context.startActivity(new Intent(context, mainPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
