package com.gartenix.android.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads facts about the installed app from the package manager.
 */
public class AppApplicationMgr {

    /**
     * The versionName of this app, or "" if the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
