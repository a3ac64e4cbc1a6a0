/*
 * Stand-in for the gallery/camera picker library (com.luck.picture.lib), which no registry serves:
 * its toast helper.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public final class ToastManage {

    public static void s(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
