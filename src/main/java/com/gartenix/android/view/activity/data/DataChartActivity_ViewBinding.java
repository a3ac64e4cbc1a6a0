/*
 * Fills the twelve view fields of DataChartActivity from a view tree and sets them all back to
 * null in unbind.
 */
package com.gartenix.android.view.activity.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartenix.android.R;
import com.github.mikephil.charting.charts.LineChart;

public class DataChartActivity_ViewBinding implements Unbinder {
  private DataChartActivity target;

  @UiThread
  public DataChartActivity_ViewBinding(DataChartActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the content
    // view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataChartActivity_ViewBinding(DataChartActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. lyVip and lyData use findRequiredView and stay typed as View.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mLineChart'", LineChart.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTypeTitle'", TextView.class);
    // Here the layout ids differ from the field names: tvSubtitle binds to tvDay, and tvTitle
    // binds to tvTypeTitle.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvDay'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tvOrderDetail, "field 'tvOrderDetail'", TextView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tvVipNum, "field 'tvVipNum'", TextView.class);
    target.lyVip = Utils.findRequiredView(source, R.id.lyVip, "field 'lyVip'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
    target.lyData = Utils.findRequiredView(source, R.id.lyData, "field 'lyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataChartActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLineChart = null;
    target.tvTypeTitle = null;
    target.tvDay = null;
    target.tvOrderDetail = null;
    target.tvVipNum = null;
    target.lyVip = null;
    target.tvVip = null;
    target.tvOrderNum = null;
    target.tvFee = null;
    target.tvSell = null;
    target.lyData = null;
  }
}
