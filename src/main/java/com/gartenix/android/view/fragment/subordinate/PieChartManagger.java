/*
 * Wraps an MPAndroidChart PieChart: the constructor applies one fixed style, and the caller then
 * supplies data through one of two setters. setOutsidePieData draws red percentage labels outside
 * the slices of a plain pie. setInsidePieData switches on a center hole and draws white labels
 * inside the slices. Both build a single PieDataSet from the given entries and colours and replace
 * the chart's data.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieChartManagger {
    /**
     * The field is public, so callers can reach the chart directly, for example to redraw it after
     * data is set.
     */
    public PieChart chart;

    /**
     * Styling runs in the constructor, so the chart is fully configured before either data setter
     * is called.
     */
    public PieChartManagger(PieChart chart) {
        this.chart = chart;
        initChartStyle();
    }

    private void initChartStyle() {
        chart.setDrawHoleEnabled(false);    // 是否启用图表中心孔
        // The radius only shows once the hole is enabled; setInsidePieData turns it on and raises
        // the radius to 50.
        chart.setHoleRadius(40);    // 设置中心孔半径
        chart.setDrawCenterText(false);  // 是否绘制中间的文字（是否环形图）
        // These center text settings take effect only if setDrawCenterText is switched back on,
        // since it is false above.
        chart.setCenterText("民族");  // 中间的文字
        chart.setCenterTextColor(Color.parseColor("#a1a1a1"));    // 中间文字颜色
        chart.setCenterTextSizePixels(36);   // 中间文字大小
        chart.setCenterTextRadiusPercent(1);  // 中间文字显示面积，取值范围 0.f - 1.f
        chart.setCenterTextTypeface(Typeface.DEFAULT); // 设置中间文字字体样式
        chart.setCenterTextOffset(0, 0);    // 设置文字偏移量
        chart.setRotationAngle(0);    // 设置旋转角度
        chart.setRotationEnabled(true);    // 是否允许手动旋转（动画结束以后）
        // With percent values, entries of 30 and 90 show as 25 and 75, and the PercentFormatter
        // set on the data adds the percent sign.
        chart.setUsePercentValues(true);   // 是否使用百分比值
        chart.getDescription().setEnabled(false);   // 是否显示注释描述
        chart.setDrawEntryLabels(false);   // 是否绘制输入label（即P、D）
        chart.setEntryLabelColor(Color.WHITE);  // 设置输入label颜色
        chart.setEntryLabelTextSize(12);    // 设置输入label大小
        chart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD); // 设置输入label字体样式
        // 设置饼状图内边距
        chart.setExtraOffsets(80, 0, 0, 10);
        // 设置背景色
        chart.setBackgroundColor(Color.TRANSPARENT);
        // 设置滚动摩擦系数
        chart.setDragDecelerationFrictionCoef(0.75f);
        // 设置环形图图例样式
        Legend legend = chart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);    // 设置图例布局
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);    // 设置垂直方向显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);    // 设置水平显示位置
        legend.setForm(Legend.LegendForm.CIRCLE);    // 设置前面标志样式
        // Keeping the legend outside makes the chart reserve space for it rather than draw it over
        // the slices.
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(10f);
        legend.setXOffset(39f);
        legend.setTextColor(Color.parseColor("#a1a1a1")); // 设置图例文字的颜色
        legend.setTextSize(10f);
    }

    /**
     * 外部添加dataset
     *
     */
    public void setOutsidePieData(List<PieEntry> yVals, List<Integer> colors) {
         // y的数据集合
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // 饼状图中添加色块

        pieDataSet.setColors(colors);
        // Labels are on, but their text comes from the PercentFormatter applied to the PieData
        // below.
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(14f);
        pieDataSet.setValueTextColor(Color.RED);
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD); // 设置入文字样式
        // These line settings matter here because the values sit outside the slices: the line
        // starts at 80 percent of the radius and runs out in two segments of 0.4 each.
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);
        // A highlighted slice is pushed outward by 5 units.
        pieDataSet.setSelectionShift(5f);
        PieData pieData = new PieData(pieDataSet);
        // The formatter is set on the PieData, so it applies to every value in the set.
        pieData.setValueFormatter(new PercentFormatter());
        // 为饼状图添加数据
        chart.setData(pieData);
    }
    /**
     * 内部添加dataset
     *
     */
    public void setInsidePieData(List<PieEntry> yVals, List<Integer> colors) {
        // This hole setting is chart-wide and stays on if setOutsidePieData is called later on the
        // same chart, because that method never turns it off.
        chart.setDrawHoleEnabled(true);    // 是否启用图表中心孔
        chart.setHoleRadius(50);    // 设置中心孔半径
        // y的数据集合
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // 饼状图中添加色块
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD); // 设置入文字样式
        // With both value positions inside the slices, these connector line settings are not
        // drawn.
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // 为饼状图添加数据
        chart.setData(pieData);
    }
}
