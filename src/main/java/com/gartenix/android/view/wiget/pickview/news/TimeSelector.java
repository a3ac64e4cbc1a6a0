package com.gartenix.android.view.wiget.pickview.news;

import android.content.Context;

import com.gartenix.android.view.wiget.pickview.CustomDatePicker;
import com.gartenix.android.view.wiget.pickview.DateFormatUtils;

/**
 * Time picker dialog between startDate and endDate ("yyyy-MM-dd HH:mm") that hands the choice
 * to the ResultHandler in the same form. MODE.YMDHM picks date and time, MODE.Hours only the
 * hour and minute of the start date.
 */
public class TimeSelector {

    /** Which wheels are shown; the codes are those the constructor takes. */
    public enum MODE {
        Hours(1), YMDHM(2);

        final int code;

        MODE(int code) {
            this.code = code;
        }
    }

    private final CustomDatePicker picker;
    private final String startDate;

    /**
     * @param mode the code of the MODE to start in (1 Hours, 2 YMDHM)
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate, int mode) {
        this.startDate = startDate;
        picker = new CustomDatePicker(context,
                timestamp -> resultHandler.handle(DateFormatUtils.long2Str(timestamp, true)), startDate, endDate);
        picker.setCanShowPreciseTime(true);
        picker.setCancelable(true);
        // Any code other than 1 falls back to YMDHM.
        setMode(mode == MODE.Hours.code ? MODE.Hours : MODE.YMDHM);
    }

    public void setMode(MODE mode) {
        // Hours hides only the date wheels. The hour and minute wheels stay, as
        // setCanShowPreciseTime(true) asks.
        picker.setCanShowDate(mode == MODE.YMDHM);
    }

    public void show() {
        // Always opens at startDate, not at the last choice.
        picker.show(startDate);
    }

    /** Told the chosen time as "yyyy-MM-dd HH:mm". */
    public interface ResultHandler {
        void handle(String time);
    }
}
