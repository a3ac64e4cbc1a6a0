/*
 * Drives the store's data tab under Robolectric through the host rule. Each test opens the store
 * for a phone number, and dataPage turns the tab's pager to the day, month or goods page. A click
 * on a figure card leads to the chart screen, built from the intent nextScreen returns. The
 * chart's values are read back with points and compared with numbers worked out from the host
 * server's order records, which order looks up. waitFor covers the asynchronous loads, and popRow
 * idles the main looper around its click on a pop row.
 */
package com.gartenix.android.view.fragment;

import static com.gartenix.android.host.ShopHost.nextScreen;
import static com.gartenix.android.host.ShopHost.waitFor;
import static com.gartenix.android.view.fragment.OrderJobsTest.dialogButton;
import static com.gartenix.android.view.fragment.OrderJobsTest.find;
import static com.gartenix.android.view.fragment.OrderJobsTest.item;
import static com.gartenix.android.view.fragment.OrderJobsTest.ordersTab;
import static com.gartenix.android.view.fragment.OrderJobsTest.text;
import static com.gartenix.android.view.fragment.OrderJobsTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.gartenix.android.R;
import com.gartenix.android.entiy.DataGoods;
import com.gartenix.android.host.ShopHost;
import com.gartenix.android.view.MajorActivity;
import com.gartenix.android.view.activity.data.DataChartActivity;
import com.gartenix.android.view.activity.data.DataOrderListActivity;
import com.gartenix.android.view.activity.data.MyMarkerView;
import com.gartenix.android.view.adapter.data.ShopDataAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The full store's data tab, its chart and its order list, run from the store's tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataTabTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host and
     * server data; order reads the live server data, so it sees what the app's requests changed.
     */
    @Rule
    public ShopHost host = new ShopHost();

    @Test
    public void aDeliveredOrderCountsInTheDaysFiguresAndTheChartsPoints() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        // Delivers the first order of the first orders tab; the confirm dialog must be answered
        // before any request is sent.
        item(ordersTab(major, 0), 0).findViewById(R.id.delivery_txt).performClick();
        dialogButton("确定");
        // Waits on the server record, not the screen, so the day's figures are read only after the
        // delivery is stored; the record's type is 2 once delivered.
        waitFor("the delivery", () -> order(1001).getIntValue("type") == 2);

        RecyclerView figures = dataPage(major, 0).findViewById(R.id.data_recy);
        // The three day cards read sales, order count and member count, each as a label and a
        // value joined by a newline.
        waitFor("the day's figures", () -> texts(figures).equals(Arrays.asList("本日销售额\n¥182.40", "本日订单数\n5", "本日会员数\n5")));
        // Child 1 is the order-count card; its intent must carry dataType 1 (day), dataSort 3 and
        // today's ISO date.
        figures.getChildAt(1).findViewById(R.id.data_layout).performClick();
        Intent intent = nextScreen(major);
        assertEquals(DataChartActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("dataType", 0));
        assertEquals(3, intent.getIntExtra("dataSort", 0));
        assertEquals(LocalDate.now().toString(), intent.getStringExtra("dateTime"));

        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class, intent).setup().get();
        // Builds the expected series with one slot per hour and adds 1 for each of the five orders
        // in the hour of its create_time in the system zone. For example, an order created at
        // 14:05 local time adds 1 to slot 14. The test therefore holds in any time zone.
        float[] hours = new float[24];
        for (int id : new int[]{1001, 1013, 1016, 1018, 1019}) {
            hours[Instant.ofEpochSecond(order(id).getLongValue("create_time")).atZone(ZoneId.systemDefault()).getHour()]++;
        }
        // points places each value by its x, so equal arrays mean 24 points with the same per-hour
        // counts; the delta is 0 because the counts are whole.
        assertArrayEquals(hours, points(chart), 0);
        assertEquals(Arrays.asList("本日订单数", "选择", "本日订单数", LocalDate.now().toString(), "本日订单详情",
                "182.40元\n本日销售额", "173.28元\n本日纯利", "5", "本日会员"), texts(chart.findViewById(android.R.id.content)));
        // below 10 the axis stops at 10
        assertEquals(10f, ((LineChart) chart.findViewById(R.id.chart1)).getAxisLeft().getAxisMaximum(), 0);
    }

    @Test
    public void theOrderListShowsTheDaysTakingsNewestFirst() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        RecyclerView figures = dataPage(major, 0).findViewById(R.id.data_recy);
        waitFor("the day's figures", () -> figures.getChildCount() == 3);
        // Child 0 is the sales card; its chart is opened only to reach the order-detail link.
        figures.getChildAt(0).findViewById(R.id.data_layout).performClick();
        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class, nextScreen(major)).setup().get();
        // The call is made for its wait: it returns only once the chart has data, so the link is
        // clicked on a loaded screen.
        points(chart);
        chart.findViewById(R.id.tvOrderDetail).performClick();
        Intent intent = nextScreen(chart);
        assertEquals(DataOrderListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LocalDate.now().toString(), intent.getStringExtra("dateTime"));

        DataOrderListActivity list = Robolectric.buildActivity(DataOrderListActivity.class, intent).setup().get();
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        // The adapter is checked for null before its count, since the list may have no adapter
        // until the first answer arrives.
        waitFor("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
        assertEquals("本日订单详情", list.getSupportActionBar().getTitle());
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            numbers.add(text(item(orders, i), R.id.tvOrderNum));
        }
        // The rows must keep this order of order numbers, read from rows 0 to 3.
        assertEquals(Arrays.asList("订单编号：GX20251013084", "订单编号：GX20251016105", "订单编号：GX20251018119",
                "订单编号：GX20251019126"), numbers);
        // The expected order time is formatted from the record's epoch seconds in the system zone,
        // the same way the app's row must show it.
        String time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochSecond(order(1013).getLongValue("create_time")).atZone(ZoneId.systemDefault()));
        // Row 0's texts in layout order: time, state, number, buyer, visit count, address, goods
        // count, each good with price and quantity, then the total.
        assertEquals(Arrays.asList("下单时间：" + time, "配送中", "订单编号：GX20251013084", "陈静", "第1次下单", "花园路12号3单元501",
                "商品（2）", "鲜切玫瑰", "29.90\nx1", "有机番茄", "6.50\nx1", "40.40"), texts(item(orders, 0)));
    }

    @Test
    public void aMonthHasADayAPointAndThePickerMovesTheChartToAnotherMonth() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        // Page 1 is the month page.
        RecyclerView figures = dataPage(major, 1).findViewById(R.id.data_recy);
        waitFor("the month's figures", () -> figures.getChildCount() == 3);
        // Kept to compare later with the sum of the chart's daily points.
        String sales = texts(figures).get(0);
        figures.getChildAt(0).findViewById(R.id.data_layout).performClick();
        Intent intent = nextScreen(major);
        // For a month, dataType is 2 and dateTime is the YearMonth text, as in 2025-03.
        assertEquals(2, intent.getIntExtra("dataType", 0));
        assertEquals(YearMonth.now().toString(), intent.getStringExtra("dateTime"));
        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class, intent).setup().get();
        float[] points = points(chart);
        // There is one point per day, with x 0 for day 1, so today's point sits at dayOfMonth - 1;
        // on the 5th, for example, that is index 4.
        assertEquals(LocalDate.now().lengthOfMonth(), points.length);
        // The delta of 0.001 absorbs float rounding of 149.60.
        assertEquals(149.60f, points[LocalDate.now().getDayOfMonth() - 1], 0.001f);
        // The sum is kept as a double and formatted with two decimals in Locale.ROOT, so the
        // decimal sign is a dot in every default locale; the month card must equal the chart's
        // total.
        double sum = 0;
        for (float point : points) {
            sum += point;
        }
        assertEquals(String.format(Locale.ROOT, "本月销售额\n¥%.2f", sum), sales);
        LineChart line = chart.findViewById(R.id.chart1);
        // the peak of 149.60 is rounded up to 150, then 10 is added and the last digit made 0
        assertEquals(160f, line.getAxisLeft().getAxisMaximum(), 0);
        // The value formatter gives two decimals for a non-zero value and a bare 0 for zero, as
        // these two calls pin down.
        assertEquals("149.60", line.getData().getValueFormatter().getFormattedValue(149.6f, null, 0, null));
        assertEquals("0", line.getData().getValueFormatter().getFormattedValue(0f, null, 0, null));
        // The marker is built directly and given an entry, because it shows only on a highlight,
        // which this test never makes.
        MyMarkerView marker = new MyMarkerView(chart, R.layout.custom_marker_view);
        marker.refreshContent(new Entry(0, 149.6f), null);
        assertEquals("149.60", text(marker, R.id.tvContent));

        // YearMonth handles the year change, so in January this is December of the year before.
        YearMonth before = YearMonth.now().minusMonths(1);
        shadowOf(chart).clickMenuItem(R.id.choose);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The year wheel counts from 1900 and the month wheel from 0, so March of year Y is turned
        // as Y - 1900 and 2.
        turn(picker.getWindow().getDecorView(), 0, before.getYear() - 1900);
        turn(picker.getWindow().getDecorView(), 1, before.getMonthValue() - 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the chart to reload with one point for each day of the month chosen, then
        // checks that the subtitle names that month.
        waitFor("a point a day of the month before", () -> points(chart).length == before.lengthOfMonth());
        assertEquals(before.format(DateTimeFormatter.ofPattern("MM月")), text(chart, R.id.tvSubtitle));
    }

    @Test
    public void theClassAndSortPopsAndTheSearchNarrowTheGoodsFigures() throws Exception {
        MajorActivity major = host.openStore("13800000001");
        // The goods page holds its list as recyclerView, not data_recy.
        RecyclerView list = dataPage(major, 2).findViewById(R.id.recyclerView);
        ShopDataAdapter adapter = (ShopDataAdapter) list.getAdapter();
        // The first page brings 10 goods, and each further load adds 10, as the last wait shows.
        waitFor("the first page", () -> adapter.getData().size() == 10);
        // The class and sort bars are found through the list view, so they lie inside it.
        list.findViewById(R.id.lyClassify).performClick();
        popRow("柑橘");
        waitFor("a class", () -> names(adapter).equals(Arrays.asList("砂糖橘", "赣南脐橙", "沃柑")));
        list.findViewById(R.id.lySort).performClick();
        popRow("销量升序");
        // Ascending by sales. Row 1, checked next, has 17 sold at 10.80, and 17 × 10.80 = 183.60
        // is its sales amount, with 0 of 17 left in stock.
        waitFor("fewest sold first", () -> names(adapter).equals(Arrays.asList("沃柑", "赣南脐橙", "砂糖橘")));
        // on sale from 4 August until taken off shelf on 1 December
        assertEquals(Arrays.asList("沃柑", "进价：¥6.80", "售价：¥10.80", "上架时间：2026年08月04日", "已售时间：119天 (已下架)",
                "17\n总销量", "183.60元\n销售金额", "0/17\n总库存"), texts(item(list, 1)));

        // The class is set back to all before searching, so the search runs over every class.
        list.findViewById(R.id.lyClassify).performClick();
        popRow("全部分类");
        DataFragment tab = (DataFragment) major.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataFragment).findFirst().get();
        // A query with submit set to true starts the search. Clearing it with submit set to false
        // must still bring the first 10 goods back.
        tab.searchView.setQuery("苹果", true);
        waitFor("goods by name", () -> names(adapter).equals(Arrays.asList("烟台苹果礼盒", "黄元帅苹果", "青苹果", "嘎啦苹果", "红富士苹果")));
        tab.searchView.setQuery("", false);
        waitFor("all goods again", () -> adapter.getData().size() == 10);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // The load-more on the refresh layout around the list adds the second page, 20 goods in
        // all.
        waitFor("the next page", () -> adapter.getData().size() == 20);
    }

    /** The page of the data tab (0 day, 1 month, 2 goods) as a user opens it, once it shows. */
    private static View dataPage(MajorActivity major, int page) {
        // Clicks the tab bar entry on every call, so the page can be reached from any tab.
        major.findViewById(R.id.major_tab_data).performClick();
        ViewPager pager = major.findViewById(R.id.data_pager);
        // The data fragment sets the pager's adapter only after it starts, so this waits for it.
        waitFor("the pages", () -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        // Takes the first DataFragment the activity holds; get throws if none is attached.
        DataFragment tab = (DataFragment) major.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataFragment).findFirst().get();
        // A one-slot array lets the lambda keep the view it finds, since a lambda can only capture
        // effectively final locals.
        View[] shown = new View[1];
        waitFor("the page", () -> {
            // A child page is matched by comparing the pager's title with its dataType argument.
            // Only a user-visible page with a view counts, so pages the pager keeps alive off
            // screen are skipped. If several match, the last one wins.
            String title = String.valueOf(pager.getAdapter().getPageTitle(page));
            tab.getChildFragmentManager().getFragments().stream().filter(f -> f.getUserVisibleHint() && f.getView() != null
                    && title.equals(f.getArguments().getString("dataType"))).forEach(f -> shown[0] = f.getView());
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The points the chart screen handed its chart, by x. */
    private static float[] points(DataChartActivity chart) {
        LineChart line = chart.findViewById(R.id.chart1);
        // getData stays null until the activity hands the chart its data.
        waitFor("the chart's points", () -> line.getData() != null);
        // Only data set 0 is read.
        List<Entry> entries = ((LineDataSet) line.getData().getDataSetByIndex(0)).getValues();
        float[] points = new float[entries.size()];
        for (Entry entry : entries) {
            // Each x is cast to an index, so the xs must run from 0 to size - 1. A missing x
            // leaves 0 in its slot, and an x of size or more throws.
            points[(int) entry.getX()] = entry.getY();
        }
        return points;
    }

    private static List<String> names(ShopDataAdapter adapter) {
        return adapter.getData().stream().map(DataGoods::getName).collect(Collectors.toList());
    }

    /** Clicks a row of the pop shown last. */
    private static void popRow(String text) {
        // Idling first lets the pop finish showing. find matches the exact text, and idling
        // afterwards runs the work the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel of the picker (0 the first) to a value as a finger does, which tells its listener. */
    private static void turn(View picker, int wheel, int value) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        // setValueInternal is NumberPicker's private setter. With notify set to true, it calls the
        // value-change listener as a scroll would, which setValue does not do.
        ReflectionHelpers.callInstanceMethod(wheels.get(wheel), "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /**
     * A depth-first walk, so the wheels are collected in tree order and wheel 0 is the first one
     * reached.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /**
     * Finds the server's live order by order_id; get throws NoSuchElementException if there is no
     * such order.
     */
    private JSONObject order(int id) {
        return host.server.data.getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("order_id") == id).findFirst().get();
    }
}
