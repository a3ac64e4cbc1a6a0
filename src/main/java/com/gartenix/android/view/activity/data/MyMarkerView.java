package com.gartenix.android.view.activity.data;

import android.content.Context;
import android.widget.TextView;

import com.gartenix.android.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * 自定义view，显示Marker上的数据
 */
public class MyMarkerView extends MarkerView {
    private TextView contentView;
    private String prefix = "";

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their getHigh() value and all other entries show getY(), each
        // formatted with two decimals.
        String value = "";
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            value += Utils.formatNumber(ce.getHigh(), 2, true);
        } else {
            value += Utils.formatNumber(e.getY(), 2, true);
        }
        //  数据展示格式
        value = value.replace(",", ".");
        String[] values = value.split("[.]");
        // A fraction of exactly "0" is dropped, so "12.0" shows as "12", but "12.50" keeps its
        // decimals.
        if (values.length > 1 && values[1].equals("0")) {
            value = values[0];
        }
        contentView.setText(String.format("%s%s", prefix, value));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
