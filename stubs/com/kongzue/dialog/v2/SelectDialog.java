/*
 * Stand-in for the kongzue DialogV2 library (com.kongzue.dialog.v2), which no registry serves: the
 * two-button question dialog, shown over the platform's AlertDialog.
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A question with an OK and a cancel button, each running its listener and closing the dialog. */
public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog in the theme {@link DialogSettings#dialog_theme} names. */
    public static SelectDialog show(Context context, String title, String message,
                                    String okText, DialogInterface.OnClickListener okListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        int theme = DialogSettings.dialog_theme == 1 ? AlertDialog.THEME_DEVICE_DEFAULT_DARK
                : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
        AlertDialog dialog = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
        return new SelectDialog(dialog);
    }

    /** Whether back or a tap outside closes the dialog. */
    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
