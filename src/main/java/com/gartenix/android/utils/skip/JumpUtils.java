package com.gartenix.android.utils.skip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens: starts cls with the bundle as its extras and, when finish is set and the caller
 * is an activity, closes the caller.
 */
public class JumpUtils {

    public static void jump(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts cls with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Receivers and the application context have no task to start the screen in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The caller closes only after startActivity. A context that is not an activity ignores
        // finish.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Alias of jump, as are the other start methods below.
     */
    public static void jumpActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        jump(context, cls, bundle, finish);
    }

    public static void jumpTo(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        jump(context, cls, bundle, finish);
    }

    public static void jumpToActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        jump(context, cls, bundle, finish);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        jump(context, cls, bundle, finish);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        jump(context, cls, bundle, finish);
    }

    /**
     * Starts cls for a result that comes back to activity's onActivityResult with requestCode.
     */
    public static void jumpForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle, boolean finish) {
        // Needs an activity, because only an activity receives results.
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With finish set the caller closes at once, so no result reaches it.
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Alias of jumpForResult, as is startActivityForResult.
     */
    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle, boolean finish) {
        jumpForResult(activity, cls, requestCode, bundle, finish);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle, boolean finish) {
        jumpForResult(activity, cls, requestCode, bundle, finish);
    }
}
