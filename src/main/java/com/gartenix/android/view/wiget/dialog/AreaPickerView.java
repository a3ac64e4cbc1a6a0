/*
 * Lets the user choose a province, a city and a district in a bottom dialog built entirely in
 * code. The fields province, city and area hold the choice as indices, with -1 for none. choose
 * moves the status flags in the address tree to match them, and showLevel fills the list and the
 * three tabs from them. A row click first calls choose, then either opens the next level or, when
 * that level has no entries, dismisses the dialog and passes the indices to the callback.
 */
package com.gartenix.android.view.wiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.android.R;
import com.gartenix.android.entiy.AddressBean;
import com.gartenix.android.view.adapter.merchant.AreaAdapter;
import com.gartenix.android.view.adapter.merchant.CityAdapter;
import com.gartenix.android.view.adapter.merchant.ProvinceAdapter;

import java.util.List;

/**
 * Bottom dialog picking a province, then a city, then a district from the address tree. Tabs
 * above the list show the choices so far and go back to a level. Picking a district (or a city
 * without districts) closes it and hands the indices on; the chosen entries are marked by their
 * status flag, which the row adapters colour.
 */
public class AreaPickerView extends Dialog {

    /**
     * Tab text for a level that has no choice yet.
     */
    private static final String UNSELECTED = "请选择";

    /**
     * The list is kept by reference and its status flags are written directly, so the caller's
     * beans carry the marks of the choice.
     */
    private final List<AddressBean> addressList;
    private final TextView[] tabs = new TextView[3];
    private final RecyclerView listView;
    private final ProvinceAdapter provinceAdapter;
    private final CityAdapter cityAdapter;
    private final AreaAdapter areaAdapter;
    private AreaPickerViewCallback callback;
    /**
     * Index into addressList, into that province's cities and into that city's districts; -1 means
     * none. mark and showLevel stop at the first level that is -1.
     */
    private int province = -1;
    private int city = -1;
    private int area = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressList) {
        super(context, themeResId);
        this.addressList = addressList;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("请选择所在地区");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            // The loop index is copied to a final local so each tab's listener reopens its own
            // level.
            final int level = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(padding, padding / 2, padding, padding / 2);
            tabs[i].setOnClickListener(v -> showLevel(level));
            tabRow.addView(tabs[i]);
        }
        root.addView(tabRow);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The list has a fixed height of 300 dp, and the window is laid out full width at the
        // bottom of the screen.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        provinceAdapter = new ProvinceAdapter(R.layout.item_area, addressList);
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a province clears any city and district. A province without cities ends the
            // pick with just its own index.
            choose(position, -1, -1);
            if (hasCities()) {
                showLevel(1);
            } else {
                finish(province);
            }
        });
        // The city and district adapters start empty; showLevel hands them the lists of the
        // current province or city.
        cityAdapter = new CityAdapter(R.layout.item_area, null);
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, with province 3 chosen, tapping city row 0 calls choose(3, 0, -1). If
            // that city has no districts, the callback gets (3, 0).
            choose(province, position, -1);
            if (hasAreas()) {
                showLevel(2);
            } else {
                finish(province, city);
            }
        });
        areaAdapter = new AreaAdapter(R.layout.item_area, null);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            choose(province, city, position);
            finish(province, city, area);
        });
        // Opens on the provinces with nothing chosen.
        showLevel(0);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Presets the choice (province, city, district indices) and opens on its deepest level; null
     * clears it and opens on the provinces.
     */
    public void setSelect(int... indices) {
        if (indices == null) {
            choose(-1, -1, -1);
        } else {
            // Missing trailing indices become -1, and the array needs at least one element. For
            // example, setSelect(2, 5) chooses province 2 and city 5, then opens level 1 with
            // province 2's cities listed.
            choose(indices[0], indices.length > 1 ? indices[1] : -1, indices.length > 2 ? indices[2] : -1);
        }
        showLevel(area >= 0 ? 2 : city >= 0 ? 1 : 0);
    }

    /** Moves the status flags from the old choice to the new one. */
    private void choose(int province, int city, int area) {
        // The old flags must be cleared before the fields change, because mark reaches entries
        // only through the current fields.
        mark(false);
        this.province = province;
        this.city = city;
        this.area = area;
        mark(true);
    }

    private void mark(boolean status) {
        // Sets the flag on each chosen level from the top down and stops at the first level with
        // no choice.
        if (province < 0) {
            return;
        }
        AddressBean provinceBean = addressList.get(province);
        provinceBean.setStatus(status);
        if (city < 0) {
            return;
        }
        AddressBean.CityBean cityBean = provinceBean.getChildren().get(city);
        cityBean.setStatus(status);
        if (area >= 0) {
            cityBean.getChildren().get(area).setStatus(status);
        }
    }

    private boolean hasCities() {
        // Needs a chosen province.
        List<AddressBean.CityBean> cities = addressList.get(province).getChildren();
        return cities != null && !cities.isEmpty();
    }

    private boolean hasAreas() {
        // Needs both a chosen province and a chosen city.
        List<AddressBean.CityBean.AreaBean> areas = addressList.get(province).getChildren().get(city).getChildren();
        return areas != null && !areas.isEmpty();
    }

    /** Lists the entries of a level (0 provinces, 1 cities, 2 districts) the choice so far allows. */
    private void showLevel(int level) {
        // A level deeper than the choice so far is ignored, so tapping its tab does nothing.
        if (level == 1 && province < 0 || level == 2 && city < 0) {
            return;
        }
        if (level == 0) {
            // The province adapter already holds addressList, so a refresh is enough to redraw the
            // changed flags.
            provinceAdapter.notifyDataSetChanged();
            listView.setAdapter(provinceAdapter);
        } else if (level == 1) {
            cityAdapter.setNewData(addressList.get(province).getChildren());
            listView.setAdapter(cityAdapter);
        } else {
            areaAdapter.setNewData(addressList.get(province).getChildren().get(city).getChildren());
            listView.setAdapter(areaAdapter);
        }
        int selected = level == 0 ? province : level == 1 ? city : area;
        // Scrolls to this level's chosen row, or to the top when the level has no choice.
        listView.scrollToPosition(Math.max(selected, 0));
        tabs[0].setText(province >= 0 ? addressList.get(province).getLabel() : UNSELECTED);
        tabs[1].setText(city >= 0 ? addressList.get(province).getChildren().get(city).getLabel() : UNSELECTED);
        tabs[2].setText(area >= 0 ? addressList.get(province).getChildren().get(city).getChildren().get(area).getLabel()
                : UNSELECTED);
        // The city tab hides until a province with cities is chosen, and the district tab until a
        // city with districts is chosen. The active level's tab is then highlighted.
        tabs[1].setVisibility(province >= 0 && hasCities() ? TextView.VISIBLE : TextView.GONE);
        tabs[2].setVisibility(city >= 0 && hasAreas() ? TextView.VISIBLE : TextView.GONE);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == level ? "#FF6450" : "#333333"));
        }
    }

    private void finish(int... indices) {
        // The dialog is dismissed before the callback runs. With no callback set, the choice
        // remains only in the status flags.
        dismiss();
        if (callback != null) {
            callback.onSelected(indices);
        }
    }

    /** Told the indices of the chosen province, city and, if it has any, district. */
    public interface AreaPickerViewCallback {
        void onSelected(int... indices);
    }
}
