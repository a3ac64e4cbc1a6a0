/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: the
 * time picker's listener.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the confirmed time and the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
