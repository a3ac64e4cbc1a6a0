/*
 * Stand-in for the push service SDK (cn.jpush.android.api), which no registry serves: the
 * notification style the app hands to the service, kept as given.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Icon and defaults (sound, vibration, lights flags) for push notifications.
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationDefaults;
    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
