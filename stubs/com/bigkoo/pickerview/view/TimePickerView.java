/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: the
 * time picker, a dialog with one wheel per time field.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lets a time be chosen on wheels for the fields its type names (years 1900 to 2100) and, on confirm,
 * tells the listener; fields not shown keep the values of the time last confirmed (at first, now).
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final boolean[] type;
    private final String[] labels;
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private Calendar confirmed = Calendar.getInstance();
    private Calendar date;
    private View clickView;
    private AlertDialog dialog;

    public TimePickerView(Context context, boolean[] type, String[] labels, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.labels = labels;
        this.listener = listener;
    }

    /** Shows the picker. */
    public void show() {
        show(null, true);
    }

    /** Shows the picker for the given view, which the listener is handed back. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored here: the picker opens as a plain dialog, while the library animates
        // it in when withAnim is true.
        clickView = v;
        date = (Calendar) confirmed.clone();
        if (dialog == null) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < FIELDS.length; i++) {
                if (type[i]) {
                    final int field = i;
                    wheels[i] = new WheelView(context);
                    wheels[i].setOnItemSelectedListener(index -> select(field, index));
                    row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
                }
            }
            dialog = new AlertDialog.Builder(context)
                    .setView(row)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        confirmed = date;
                        listener.onTimeSelect(date.getTime(), clickView);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            fill(i);
        }
        dialog.show();
    }

    /** Gives wheel i the values its field can take in the current date and turns it to the current one. */
    private void fill(int i) {
        if (wheels[i] == null) {
            return;
        }
        int field = FIELDS[i];
        int lo = i == 0 ? 1900 : date.getActualMinimum(field);
        int hi = i == 0 ? 2100 : date.getActualMaximum(field);
        mins[i] = lo;
        List<String> items = new ArrayList<>();
        for (int value = lo; value <= hi; value++) {
            items.add((field == Calendar.MONTH ? value + 1 : value) + labels[i]);
        }
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setValue(date.get(field) - lo);
    }

    private void select(int i, int index) {
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            // The day is kept where the new month has it, e.g. 31 January becomes 28 February.
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], mins[i] + index);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fill(2);
        } else {
            date.set(FIELDS[i], mins[i] + index);
        }
    }
}
