/*
 * Stand-in for the kongzue DialogV2 library (com.kongzue.dialog.v2), which no registry serves: the
 * process-wide settings of its dialogs.
 */
package com.kongzue.dialog.v2;

/** Settings every dialog of this library reads when it is shown. */
public class DialogSettings {
    /** Whether the dialog background is blurred (the stand-in draws no blur). */
    public static boolean use_blur;
    /** The style: 0 material, 1 kongzue, 2 iOS (the stand-in draws the platform's dialog for all). */
    public static int style;
    /** The dialog theme: 0 light, 1 dark. */
    public static int dialog_theme;
    /** The theme of the tip toasts: 0 light, 1 dark. */
    public static int tip_theme;
}
