/*
 * Searches places by keyword within the city given by the caller, lists them, and returns the
 * chosen one as an Address. Opening the screen fires an empty-keyword search, and the search
 * button runs it again with the trimmed keyword. Each answer arrives in onPoiSearched, which
 * refills the shared pois list that both the adapter and the click handler read. Picking a row, or
 * using the typed text, goes through returnAddress, which sets the result and closes the screen.
 */
package com.gartenix.android.view.activity.location;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.entiy.Address;
import com.gartenix.android.utils.string.StringUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.activity.merchant.PoiListAdapter;
import com.gartenix.android.view.wiget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the shop's address: places found by keyword (in the city passed as "city_name") are
 * listed, and a tap, or "use the typed address", hands an {@link Address} back under "address"
 * with result code 30006.
 */
public class LocationSourceActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Result code for the caller; the Address travels under the "address" extra.
     */
    public static final int RESULT_ADDRESS = 30006;

    private EditText inputKeyword;
    /**
     * This list is shared with the adapter by reference, so it is cleared and refilled in place
     * and never replaced; row positions index straight into it.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private PoiListAdapter adapter;
    private String cityName;
    /**
     * Keyword of the latest search, kept so the answer handler can tell the opening empty search
     * from one the user ran.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_location_source;
    }

    @Override
    protected void initView() {
        // A missing city becomes an empty string before it goes into every query.
        cityName = getIntent().getStringExtra("city_name");
        if (cityName == null) {
            cityName = "";
        }
        inputKeyword = findViewById(R.id.input_location_keyword);
        ListView listView = findViewById(R.id.location_poi_list);
        // The adapter only uses this point as the origin of the distance it logs.
        adapter = new PoiListAdapter(new LatLng(0, 0), activity, pois);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = pois.get(position);
                String snippet = item.getSnippet();
                // Snippet and title are joined with no separator unless the snippet is blank or
                // equals the title. For example, snippet "12 Main St" and title "Garden Shop" give
                // "12 Main StGarden Shop", while equal strings give the title alone.
                String text = StringUtils.isEmpty(snippet) || snippet.equals(item.getTitle())
                        ? item.getTitle() : snippet + item.getTitle();
                // Longitude comes before latitude, matching the parameter order of returnAddress.
                returnAddress(text, item.getAdCode(), item.getLatLonPoint().getLongitude(),
                        item.getLatLonPoint().getLatitude());
            }
        });
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        findViewById(R.id.location_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(inputKeyword.getText().toString().trim());
            }
        });
        findViewById(R.id.location_use_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputKeyword.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtils.showToast(activity, "请输入店铺地址");
                    return;
                }
                // A typed address has no district code or coordinates; the form keeps those it had.
                returnAddress(text, "", 0, 0);
            }
        });
        // Runs the first search with an empty keyword, which fills the list on open; if that
        // answer is empty, no toast is shown.
        search("");
    }

    /**
     * Builds a query for page 1 with at most 20 results in cityName and runs it asynchronously;
     * the answer comes back to onPoiSearched on this activity. The keyword is stored before the
     * request so the answer is judged by the search sent last.
     */
    private void search(String keyword) {
        this.keyword = keyword;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityName);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Packs the text, district code and coordinates into a new Address, sets it as the result
     * under RESULT_ADDRESS and closes the screen.
     */
    private void returnAddress(String text, String adCode, double lon, double lat) {
        Address address = new Address();
        address.setAddress(text);
        address.setAdCode(adCode);
        address.setLon(lon);
        address.setLat(lat);
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_ADDRESS, intent);
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // The list is cleared before the checks, so a search that fails or returns nothing shows
        // an empty list instead of old places. Rows are added only for code 1000 with a non-null
        // result and a non-null pois list.
        pois.clear();
        if (code == 1000 && result != null && result.getPois() != null) {
            pois.addAll(result.getPois());
        }
        adapter.notifyDataSetChanged();
        // The first, empty-keyword search lists what is near without a toast.
        if (pois.isEmpty() && !keyword.isEmpty()) {
            ToastUtils.showToast(activity, "暂无数据");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }
}
