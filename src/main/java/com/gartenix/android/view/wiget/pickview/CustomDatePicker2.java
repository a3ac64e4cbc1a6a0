package com.gartenix.android.view.wiget.pickview;

import android.content.Context;

/**
 * The date picker dialog as the campaign screen holds it, released with destroy().
 */
public class CustomDatePicker2 extends CustomDatePicker {

    public CustomDatePicker2(Context context, Callback callback, String beginTime, String endTime) {
        super(context, callback, beginTime, endTime);
    }

    /**
     * The same as onDestroy: it dismisses the dialog.
     */
    public void destroy() {
        onDestroy();
    }
}
