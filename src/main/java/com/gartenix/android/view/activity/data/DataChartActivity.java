/*
 * Shows a line chart and summary totals for one day or one month of store data. The launch extras
 * set dataType, dataSort and dateTime. requestData posts them through the presenter, and onSuccess
 * sends the response tagged 20003 to parseChartData. parseChartData fills the summary texts and
 * then calls setChartData, which feeds the points to the chart styled in initChart. The toolbar
 * menu opens a day or month picker, and each pick rewrites dateTime and repeats the request, so
 * the same views and data set are refilled on every reload.
 */
package com.gartenix.android.view.activity.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.entiy.DataChart;
import com.gartenix.android.utils.fromat.DateUtils;
import com.gartenix.android.utils.json.ICGson;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.span.SpannableBuilder;
import com.gartenix.android.utils.toast.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class DataChartActivity extends BaseActivity implements ICurrrencyView {
    @PresenterVariable
    private CurrencyPresenter presenter;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.chart1)
    LineChart mLineChart;
    @BindView(R.id.tvTitle)
    TextView tvTypeTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvDay;
    @BindView(R.id.tvOrderDetail)
    TextView tvOrderDetail;
    @BindView(R.id.tvVipNum)
    TextView tvVipNum;
    @BindView(R.id.lyVip)
    View lyVip;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvSell)
    TextView tvSell;
    @BindView(R.id.lyData)
    View lyData;
    private TimePickerView monthPicker;
    private TimePickerView dayPicker;
    /**
     * dataType 1 means day view and 2 means month view for the axis labels and pickers. dataSort
     * chooses the metric and which summary view parseChartData hides.
     */
    private int dataType, dataSort;
    /**
     * Request parameters, reused and refilled by every requestData call.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Date sent as the time parameter. It comes from the launch extras at first, then becomes
     * yyyy-MM-dd after a day pick or yyyy-MM after a month pick.
     */
    private String dateTime = "";
    /**
     * The last parsed response; setChartData reads its list of points from here.
     */
    DataChart chartData;
    /**
     * X-axis labels "0" to "23", filled in initView and used unless dataType is 2.
     */
    private String[] hourLabels = new String[24];
    /**
     * X-axis labels "01" to "31" for month view, filled in initChart only when dataType is 2.
     */
    private String[] dayLabels = new String[31];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_chart;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The data panel stays hidden until the first response has been parsed.
        lyData.setVisibility(View.GONE);
        for (int i = 0; i < 24; i++) {
            hourLabels[i] = String.valueOf(i);
        }
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.gartenix.android.R.menu.choose, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            dataType = bundle.getInt("dataType");
            dataSort = bundle.getInt("dataSort");
            dateTime = bundle.getString("dateTime");

            tvDay.setText(dateTime);
        }
        // The request goes out before initChart styles the chart. Points are added only when a
        // parsed response reaches setChartData.
        requestData();
        initChart();
    }

    @Override
    public void onFailure(String errmsg) {
        ToastUtils.showToast(activity, errmsg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the choose item opens a picker, and every item still falls through to the
        // superclass.
        if (item.getItemId() == R.id.choose) {
            if (dataType == 1) { // 日视图
                showDayPicker();
            } else {
                showMonthPicker();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void onOrderDetailClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("dateTime", dateTime);
        // Passes on the type and the date currently shown, including a date chosen in a picker.
        // The cast to Context fixes which jump overload is called.
        JumpUtils.jump((Context) this, DataOrderListActivity.class, bundle, false);
    }

    @Override
    public void onSuccess(Object bean, int tasks, int what) {
        // Every response is logged before it is routed by its request code.
        KLog.debug("currentJson", JSONUtils.toJsonString(bean));
        switch (what) {
            case 20003:
                parseChartData(JSONUtils.toJSONObject(bean));
                break;
        }
    }

    private void parseChartData(JSONObject data) {

        // Parsed with the shared Gson instance; the TypeToken carries the target type DataChart.
        chartData = ICGson.getGson().fromJson(data.toString(),
                new TypeToken<DataChart>() {
                }.getType());

        String typeTitle, sortTitle;

        // The caption and the title prefix follow dataType: 1 gives the day wording, and any other
        // value gives the month wording.
        tvOrderDetail.setText(dataType == 1 ? "本日订单详情" : "本月订单详情");
        typeTitle = dataType == 1 ? "本日" : "本月";
        // Each sort hides one summary view: 1 hides the sales text, 3 hides the order count, and 4
        // hides the member block. Any other sort keeps all of them and leaves the sort title
        // empty.
        switch (dataSort) {
            case 1:
                tvSell.setVisibility(View.GONE);
                sortTitle = "销售额";
                break;
            case 3:
                tvOrderNum.setVisibility(View.GONE);
                sortTitle = "订单数";
                break;
            case 4:
                sortTitle = "会员数";
                lyVip.setVisibility(View.GONE);
                break;
            default:
                sortTitle = "";
                break;
        }

        // requireNonNull throws if no support action bar exists; setSupportActionBar in initView
        // provides it.
        Objects.requireNonNull(getSupportActionBar()).setTitle(typeTitle + sortTitle);
        tvTypeTitle.setText(String.format("%s%s", typeTitle, sortTitle));

        // Each summary is one spannable built from a large value, a smaller unit with a line
        // break, and a secondary caption.
        tvSell.setText(SpannableBuilder.create(this)
                .append(chartData.getContent().getOrder_amount(), R.dimen.sp_17, R.color.colorPrimary)
                .append("元\n", R.dimen.dp_12, R.color.colorPrimary)
                .append(typeTitle + "销售额", R.dimen.sp_12, R.color.text_color_secondary)
                .build());

        tvFee.setText(SpannableBuilder.create(this)
                .append(chartData.getContent().getFee(), R.dimen.sp_17, R.color.colorPrimary)
                .append("元\n", R.dimen.dp_12, R.color.colorPrimary)
                .append(typeTitle + "纯利", R.dimen.sp_12, R.color.text_color_secondary)
                .build());

        tvOrderNum.setText(SpannableBuilder.create(this)
                .append(chartData.getContent().getOrder_sum() + "", R.dimen.sp_17, R.color.colorPrimary)
                .append("单\n", R.dimen.dp_12, R.color.colorPrimary)
                .append(typeTitle + "订单", R.dimen.sp_12, R.color.text_color_secondary)
                .build());
        tvVipNum.setText(chartData.getContent().getUser_count());
        tvVip.setText(typeTitle + "会员");

        // The panel is shown only after all texts are set; setChartData then refreshes the line.
        lyData.setVisibility(View.VISIBLE);
        setChartData();
    }

    private void initListeners() {
    }

    private void requestData() {
        // Cleared first because the same map serves every request.
        params.clear();
        params.put("time", dateTime);
        params.put("type", dataType);
        params.put("sort", dataSort);
        // 20003 is the request code that onSuccess matches to send this response to
        // parseChartData.
        presenter.setCurrencyParms(true, false, "https://api.example/api/v4/StoreData/lineData", params, 20003, false, true);
    }

    private void showDayPicker() {
        // The picker is built once and kept; later opens reuse it through show(tvDay, true).
        if (null == dayPicker) {
            // Only the month and day columns are shown, although all six column labels are passed.
            dayPicker = DateUtils.showTimePicker(this, new boolean[]{false, true, true, false, false, false},
                    new String[]{"年", "月", "日", "时", "分", "秒"},
                    (date, v) -> {//选中事件回调

                        // The request date uses yyyy-MM-dd, while the subtitle shows the shorter
                        // month-and-day text.
                        String selectTime = DateUtils.getDateToString(date, "yyyy-MM-dd");

                        String selectText = DateUtils.getDateToString(date, "MM月dd日");

                        tvDay.setText(selectText);

                        dateTime = selectTime;

                        requestData();

                    });
            dayPicker.show();
        } else {
            dayPicker.show(tvDay, true);
        }
    }

    private void showMonthPicker() {
        if (null == monthPicker) {
            // Only the year and month columns are shown, and a pick sends a yyyy-MM date.
            monthPicker = DateUtils.showTimePicker(this, new boolean[]{true, true, false, false, false, false},
                    new String[]{"年", "月", "日", "时", "分", "秒"},
                    (date, v) -> {//选中事件回调

                        String selectTime = DateUtils.getDateToString(date, "yyyy-MM");
                        String selectText = DateUtils.getDateToString(date, "MM月");
                        tvDay.setText(selectText);

                        dateTime = selectTime;

                        requestData();
                    });
            monthPicker.show();
        } else {
            monthPicker.show(tvDay, true);
        }
    }

    private void initChart() {
        // Sets the window to full screen when the chart is first set up.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Day labels are zero-padded: day 7 becomes "07", and day 12 stays "12".
        if (dataType == 2) {
            int day = 1;
            for (int i = 0; i < 31; i++) {
                dayLabels[i] = day < 10 ? "0" + day : String.valueOf(day);
                day++;
            }
        }

        mLineChart.setNoDataText("暂无图表数据");
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        mLineChart.setDragEnabled(true);
        // Scaling is off, so the stretch applied in setChartData is the only zoom, and dragging
        // pans along it.
        mLineChart.setScaleEnabled(false);

        MarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart

        // x轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 keeps one label per whole x value, matching the integer indices that
        // setChartData uses.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is truncated to an index. In month view, x 0 reads dayLabels and shows
                // "01"; for other types it reads hourLabels and shows "0".
                return dataType == 2 ? dayLabels[(int) value] : hourLabels[(int) value];
            }
        });

        // y轴
        YAxis leftXAxis = mLineChart.getAxisLeft();
        // The axis starts at zero; its top is set for each response in setChartData.
        leftXAxis.setAxisMinimum(0f);
        leftXAxis.removeAllLimitLines();
        leftXAxis.setDrawGridLines(true);
        leftXAxis.setGridLineWidth(0.5f);
        leftXAxis.setDrawZeroLine(false);
        leftXAxis.setDrawLimitLinesBehindData(true);
        leftXAxis.setDrawAxisLine(false);

        // Only the left axis is drawn.
        mLineChart.getAxisRight().setEnabled(false);

        mLineChart.animateXY(500, 1000);
    }

    private void setChartData() {
        ArrayList<Entry> values = new ArrayList<>();

        // The largest value starts at 0, so data with no positive values leaves it at 0.
        float maxNum = 0f;
        // Each string is parsed as a float and plotted at its list index, so the x positions run
        // 0, 1, 2 and on.
        for (int i = 0; i < chartData.getAll().size(); i++) {
            String num = chartData.getAll().get(i);
            if (Float.valueOf(num) > maxNum) {
                maxNum = Float.valueOf(num);
            }
            values.add(new Entry(i, Float.valueOf(num)));
        }

        // The axis top is found by rounding the maximum up, adding 10, then zeroing the last
        // digit. For example, 37.2 becomes 38, then 48, then 40; 123.4 becomes 124, then 134, then
        // 130.
        int intMaxNum = (int) Math.ceil(maxNum);

        String newMaxNum = String.valueOf(intMaxNum + 10);

        int posi = newMaxNum.length() - 1;

        StringBuilder sbMaxNum = new StringBuilder(newMaxNum);
        sbMaxNum.replace(posi, posi + 1, "0");

        float maxMum = Float.parseFloat(sbMaxNum.toString());

        AxisBase yAxis = mLineChart.getAxisLeft();

        // For example, a maximum of 4.5 rounds up to 5, which is below 10, so the axis tops out at
        // a fixed 10.
        if (intMaxNum < 10) {
            yAxis.setAxisMaximum(10f);
        } else {
            yAxis.setAxisMaximum(maxMum);
        }

        LineDataSet set1;

        // On a reload, the existing data set keeps its styling and only its points are replaced;
        // the chart is then told to recompute and redraw.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            // First load: a cubic curve with hollow circles, a transparent highlight line, values
            // printed on the points, and a faded fill below.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawIcons(false);
            set1.disableDashedLine();
            set1.setHighLightColor(ContextCompat.getColor(this, R.color.transparent));
            set1.setColor(Color.parseColor("#ff664e"));
            set1.setCircleColor(Color.parseColor("#ff664e"));
            set1.setCircleHoleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);

            set1.setDrawValues(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // Point labels are produced by ValueFormatter below.
            data.setValueFormatter(new ValueFormatter());

            // set data
            mLineChart.setData(data);
            Legend l = mLineChart.getLegend();
            // Legend form NONE hides the key swatch for the unnamed data set.
            l.setForm(Legend.LegendForm.NONE);

            // stretch the x axis when there are more than 10 points
            if (chartData.getAll().size() > 10) {
                // Scaling x by 3 makes the viewport show about a third of the points at once; for
                // example, 24 hourly points show about 8 across. This runs only on the first load,
                // so reloads keep the current viewport.
                Matrix matrix = new Matrix();
                float ratio = 3f;
                matrix.postScale(ratio, 1f);
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
                mLineChart.animateX(1000);
            }
        }
    }

    /**
     * Produces the label text for each point. Zero and negative values print as "0", and positive
     * values go through formatNumber with 2 decimal digits and thousands separators on.
     */
    private class ValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (value <= 0) {
                return "0";
            } else {
                if (String.valueOf(value).contains(".")) {
                    return Utils.formatNumber(value, 2, true);
                } else {
                    return "" + value;
                }
            }
        }

    }
}
