/*
 * Stand-in for the push service SDK (cn.jpush.android.api), which no registry serves: it keeps the
 * settings and notification builders it is handed and delivers nothing by itself; pushes reach the
 * app's receiver only as broadcasts someone sends to it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

/**
 * Entry point of the push service: debug switch, start-up and notification builders by id.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static final SparseArray<BasicPushNotificationBuilder> BUILDERS = new SparseArray<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Keeps the builder that pushes naming this builder id would use. */
    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }
}
