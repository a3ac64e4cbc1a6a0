package com.gartenix.android.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.gartenix.android.App;

/**
 * UI helpers over the application: its context, colours, inflating layouts without a parent, and
 * running code on the main thread.
 */
public class UIUtils {

    public static Context getContext() {
        return App.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static int getColor(int colorId) {
        // ContextCompat.getColor throws Resources.NotFoundException for an id that is not a
        // colour.
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static int getColor2(int colorId) {
        return getColor(colorId);
    }

    public static String getPackageName2() {
        return getContext().getPackageName();
    }

    public static View inflate(int layoutId) {
        // A null parent drops the root's layout_* attributes from the XML. Set the layout params
        // yourself when the view is added.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static View inflateView(int layoutId) {
        return inflate(layoutId);
    }

    /**
     * Runs task now when called on the main thread, otherwise posts it to the main thread.
     */
    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs before this method returns. From any other thread it
        // runs later, in the order it was posted.
        if (android.os.Process.myTid() == App.getMainTid()) {
            task.run();
        } else {
            App.getHandler().post(task);
        }
    }
}
