/*
 * Decides from the running process list whether the app's own process is in the foreground.
 */
package com.gartenix.android.utils.badge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether the app has gone to the background.
 */
public class AppUtil {

    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // No process list at all is treated as background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Any importance other than IMPORTANCE_FOREGROUND, visible included, counts as
            // background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Own process absent from the list also counts as background.
        return true;
    }
}
