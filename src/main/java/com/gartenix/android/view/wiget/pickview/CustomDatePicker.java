/*
 * Splits the begin and end times into five calendar fields and builds a bottom dialog with a
 * Cancel/Confirm bar and five PickerView wheels. values holds the current choice per field, and
 * lows holds each wheel's first value so a wheel index maps back to a field value. Each wheel
 * change and each show calls refresh, which narrows the wheels from year down to minute. The
 * wheels have no data until show has run refresh.
 */
package com.gartenix.android.view.wiget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog picking a date and time between beginTime and endTime ("yyyy-MM-dd HH:mm") on
 * wheels for year, month, day, hour and minute; each wheel only offers what stays inside the
 * range. Confirm hands the chosen timestamp (ms) to the Callback.
 */
public class CustomDatePicker {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * The year entries are never used, because the year wheel is always limited by both begin and
     * end.
     */
    private static final int[] LOWEST = {0, 0, 1, 0, 0};
    /**
     * Months are 0-based as in Calendar; the day limit of 31 is replaced by the month's real
     * length unless the chosen date is in the end month.
     */
    private static final int[] HIGHEST = {0, 11, 31, 23, 59};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final Callback callback;
    private Dialog dialog;
    private final int[] begin;
    private final int[] end;
    /**
     * Field values in Calendar form; values[1] is 0 for January.
     */
    private final int[] values = new int[5];
    private final int[] lows = new int[5];
    private final PickerView[] pickers = new PickerView[5];
    private boolean canShowPreciseTime;
    private boolean canShowDate = true;

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        this.callback = callback;
        begin = fieldsOf(DateFormatUtils.str2Long(beginTime, true));
        end = fieldsOf(DateFormatUtils.str2Long(endTime, true));

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, "取消", "#888888", density);
        // The lambdas read the dialog field at click time, after the constructor has assigned it.
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = barButton(context, "确定", "#FF6450", density);
        confirm.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes seconds and milliseconds, so the timestamp lands exactly on the
            // chosen minute.
            calendar.clear();
            calendar.set(values[0], values[1], values[2], values[3], values[4]);
            this.callback.onTimeSelected(calendar.getTimeInMillis());
            dialog.dismiss();
        });
        bar.addView(cancel);
        // A weighted empty view pushes Confirm to the far right of the bar.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int k = 0; k < pickers.length; k++) {
            final int column = k;
            pickers[k] = new PickerView(context);
            pickers[k].setOnSelectListener((view, index) -> {
                // The wheel index is relative to the wheel's first value: with lows[2] = 15, index
                // 3 means day 18.
                values[column] = lows[column] + index;
                // Every later wheel must be re-limited, because a change higher up can move its
                // bounds.
                refresh();
            });
            wheels.addView(pickers[k], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);

        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView barButton(Context context, String text, String color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor(color));
        int padding = (int) (15 * density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static int[] fieldsOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // Read in the default time zone, the same zone Confirm uses to build the timestamp.
        calendar.setTimeInMillis(timestamp);
        int[] fields = new int[5];
        for (int k = 0; k < fields.length; k++) {
            fields[k] = calendar.get(FIELDS[k]);
        }
        return fields;
    }

    /** Narrows each wheel to the range left by the wheels before it and keeps values inside. */
    private void refresh() {
        // The flags record whether every earlier field equals the begin or end field; while one
        // holds, the next wheel is bounded by that limit.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int k = 0; k < pickers.length; k++) {
            int low = atBegin ? begin[k] : LOWEST[k];
            int high = atEnd ? end[k] : HIGHEST[k];
            if (k == 2 && !atEnd) {
                Calendar month = Calendar.getInstance();
                month.clear();
                // Used when the end month is not reached; with a range from 2020-03-15 to
                // 2021-02-10, choosing February 2020 gives days 1 to 29, and choosing March 2020
                // gives days 15 to 31.
                month.set(values[0], values[1], 1);
                high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            // Clamps a stale value, for example day 31 after switching to a 30-day month becomes
            // 30.
            values[k] = Math.max(low, Math.min(values[k], high));
            lows[k] = low;
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                // Years print as is; other fields are two-digit, and months are shown 1-based.
                items.add(String.format(Locale.CHINA, k == 0 ? "%d%s" : "%02d%s", k == 1 ? v + 1 : v, UNITS[k]));
            }
            pickers[k].setDataList(items);
            pickers[k].setSelected(values[k] - low);
            // Uses the clamped value, so later wheels see the final choice.
            atBegin &= values[k] == begin[k];
            atEnd &= values[k] == end[k];
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Shows the hour and minute wheels too. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // Read by show, so it only takes effect at the next show.
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /** Shows the year, month and day wheels (on by default). */
    public void setCanShowDate(boolean canShowDate) {
        this.canShowDate = canShowDate;
    }

    public void setScrollLoop(boolean scrollLoop) {
        for (PickerView picker : pickers) {
            picker.setCanScrollLoop(scrollLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (PickerView picker : pickers) {
            picker.setCanShowAnim(canShowAnim);
        }
    }

    /** Opens the dialog on dateTime ("yyyy-MM-dd HH:mm"), kept inside the range. */
    public void show(String dateTime) {
        // Overwrites all five values, so any earlier wheel choice is discarded on each show.
        System.arraycopy(fieldsOf(DateFormatUtils.str2Long(dateTime, true)), 0, values, 0, values.length);
        if (!canShowPreciseTime) {
            // Zeroed time is then clamped by refresh: if the date equals the begin date with begin
            // time 10:30, it becomes 10:30.
            values[3] = 0;
            values[4] = 0;
        }
        for (int k = 0; k < pickers.length; k++) {
            // The first three wheels follow canShowDate, the hour and minute wheels
            // canShowPreciseTime; hidden wheels still keep and constrain their values.
            boolean shown = k < 3 ? canShowDate : canShowPreciseTime;
            pickers[k].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        refresh();
        dialog.show();
    }

    public void onDestroy() {
        dialog.dismiss();
    }

    /** Told the chosen time. */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
