package com.gartenix.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class AppKeyBoardMgr {

    /**
     * Hides the keyboard open for the given view.
     */
    public static void hideKeyboard(View view, Context context) {
        // Any Context works here because the service is looked up by name.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the view's window, so a view that is not attached has none and
            // the keyboard stays open. Flag 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
