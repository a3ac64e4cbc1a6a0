/*
 * Stand-in for the jaaksi PickerView library (org.jaaksi.pickerview), which no registry serves: the
 * time picker, a bottom dialog with one wheel per time field between two dates.
 */
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows wheels for the fields the type's bits name (1 year, 2 month, 4 day, 8 hour, 16 minute),
 * each offering only the values that keep the time within the range; confirm tells the listener.
 */
public class TimePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};

    /** Told the confirmed time. */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Collects the picker's range, step and first time. */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private boolean containsStart;
        private boolean containsEnd;
        private int minuteStep = 1;
        private long selected = System.currentTimeMillis();
        private long start = 0;
        private long end = 4102444800000L;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        /** Whether the step the start falls in may be chosen (else the first step after it is the first). */
        public Builder setContainsStartDate(boolean containsStart) {
            this.containsStart = containsStart;
            return this;
        }

        /** Whether the step the end falls in may be chosen (else the last step before it is the last). */
        public Builder setContainsEndDate(boolean containsEnd) {
            this.containsEnd = containsEnd;
            return this;
        }

        /** The minutes between two minute values. */
        public Builder setTimeMinuteOffset(int minuteStep) {
            this.minuteStep = minuteStep;
            return this;
        }

        /** The time shown first. */
        public Builder setSelectedDate(long selectedDate) {
            selected = selectedDate;
            return this;
        }

        /** The first and last times that may be chosen. */
        public Builder setRangDate(long startDate, long endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final int step;
    private final Calendar min;
    private final Calendar max;
    private final int[] values = new int[FIELDS.length];
    private final int[] lows = new int[FIELDS.length];
    private final PickerView[] columns = new PickerView[FIELDS.length];
    private ITopBar topBar;
    private Dialog dialog;

    private TimePicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        step = builder.minuteStep;
        min = bound(builder.start, !builder.containsStart);
        max = bound(builder.end, builder.containsEnd);
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(builder.selected);
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = selected.get(FIELDS[i]);
            if ((builder.type & (1 << i)) != 0) {
                final int field = i;
                columns[i] = new PickerView(context);
                columns[i].setOnSelectedListener((picker, position) -> {
                    values[field] = lows[field] + position * (field == 4 ? step : 1);
                    refresh();
                });
            }
        }
    }

    /** The time rounded to the minute step, up or down. */
    private Calendar bound(long millis, boolean up) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int rest = calendar.get(Calendar.MINUTE) % step;
        if (rest != 0) {
            calendar.add(Calendar.MINUTE, up ? step - rest : -rest);
        }
        return calendar;
    }

    public void setTopBar(ITopBar topBar) {
        this.topBar = topBar;
    }

    /** Shows the picker at the time last chosen. */
    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.addView(topBar.getTopBarView());
            topBar.getBtnConfirm().setOnClickListener(v -> {
                dialog.dismiss();
                listener.onTimeSelect(this, selectedDate());
            });
            topBar.getBtnCancel().setOnClickListener(v -> dialog.dismiss());
            LinearLayout row = new LinearLayout(context);
            for (PickerView column : columns) {
                if (column != null) {
                    row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            root.addView(row);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        }
        refresh();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Brings every field into the range, from the year down: a field is bounded by the range's own
     * value only while all fields above it equal the range's.
     */
    private void refresh() {
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int low = atMin ? min.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int high = atMax ? max.get(FIELDS[i]) : naturalMax(i);
            values[i] = Math.max(low, Math.min(high, values[i]));
            if (i == 4) {
                values[i] -= (values[i] - low) % step;
            }
            lows[i] = low;
            atMin &= values[i] == low;
            atMax &= values[i] == high;
            if (columns[i] != null) {
                int by = i == 4 ? step : 1;
                List<String> items = new ArrayList<>();
                for (int value = low; value <= high; value += by) {
                    items.add((i == 1 ? value + 1 : value) + LABELS[i]);
                }
                columns[i].setItems(items);
                columns[i].setSelectedPosition((values[i] - low) / by);
            }
        }
    }

    private int naturalMax(int i) {
        switch (i) {
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59 - 59 % step;
        }
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], 0);
        return calendar.getTime();
    }
}
