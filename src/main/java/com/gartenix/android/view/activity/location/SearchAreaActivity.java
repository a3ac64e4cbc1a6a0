/*
 * Locates the device with the AMap client, lists nearby residential compounds (POI type 小区) in a
 * paged list, and submits the zone the user settles on, returning the server's IDs to the caller.
 * initView shows the loading dialog, starts location and parses region.json into addressList,
 * which initListeners then needs for the region picker. onLocationChanged fills the province, city
 * and district views and starts the first search. searchPois stores its city, keyword and type so
 * refresh and load-more can repeat the last query. A zone is submitted either after a list-item
 * click, through a trading-area search that fills tradingAreaName, or after EditAreaNameActivity
 * returns a name; onSuccess then sets the result and finishes.
 */
package com.gartenix.android.view.activity.location;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.IClickCallBackListeners;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.entiy.AddressBean;
import com.gartenix.android.utils.json.JSONUtils;
import com.gartenix.android.utils.log.KLog;
import com.gartenix.android.utils.skip.JumpUtils;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.merchant.SearchAreaAdapter;
import com.gartenix.android.view.wiget.dialog.AreaPickerView;
import com.gartenix.android.view.wiget.dialog.loading.ShowLoadingDialog;
import com.gartenix.android.view.wiget.layoutmanager.FullyLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class SearchAreaActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, View.OnClickListener, ICurrrencyView {


    @BindView(R.id.imge_back)
    ImageView imgeBack;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.search_recy)
    RecyclerView searchRecy;
    @BindView(R.id.selected_province)
    TextView selectedProvince;
    @BindView(R.id.selected_city)
    TextView selectedCity;
    @BindView(R.id.selected_area)
    TextView selectedArea;
    @BindView(R.id.local_address)
    TextView localAddress;
    @BindView(R.id.retry_location)
    TextView retryLocation;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_area_name)
    TextView addAreaName;

    /**
     * Kept alive after the first fix so retry_location can restart it; onDestroy stops and
     * destroys it.
     */
    public AMapLocationClient locationClient = null;
    /**
     * latitude/longitude are the current search centre, which picks and recentering move and
     * onClick sets to -1 while the picker is open; currentLatitude/currentLongitude keep the last
     * device fix so picking the fix's own district can restore it.
     */
    private double latitude, longitude, currentLatitude, currentLongitude;
    private LatLng currentLatLng;
    /**
     * Any non-zero value makes a successful, non-empty result page move the centre to its first
     * POI; nothing here sets it back to 0.
     */
    private int recenterOnResult = 0;
    private SearchAreaAdapter searchAdapter;
    private String searchCity, searchKeyword, tradingAreaName;
    private int searchType, pageNum = 1;
    /**
     * True from opening the picker until retry_location; while true, a type 2 or 3 search is
     * bounded only if both coordinates are above 0.
     */
    private boolean selectingArea;
    private String areaName;

    @PresenterVariable
    CurrencyPresenter presenter;
    private HashMap<String, Object> zoneParams;
    private ShowLoadingDialog loadingDialog;
    /**
     * Switches searchPois to the 商圈 query and routes the next onPoiSearched call into submitZone
     * instead of the list.
     */
    private boolean inTradingAreaSearch;
    /**
     * Zone fields from the clicked list item, held until the trading-area search answers.
     */
    private Bundle pendingBundle;
    /**
     * District name of the last fix, compared against picked district labels.
     */
    private String currentDistrict;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_selected_area;
    }

    @Override
    protected void initView() {
        // The dialog stays up until the first location callback, which hides it on success or
        // error.
        loadingDialog = new ShowLoadingDialog(activity, "加载中...");
        loadingDialog.setLoadingShown(true);
        startLocation();

        if (null == zoneParams)
            zoneParams = new HashMap<>();
        Gson gson = new Gson();
        // Must be parsed before initListeners builds the AreaPickerView from addressList.
        addressList = gson.fromJson(readRegionJson(), new TypeToken<List<AddressBean>>() {
        }.getType());

    }

    private List<AddressBean> addressList;
    private AreaPickerView areaPicker;
    private int[] selectedIndices;

    /**
     * Lines are joined without separators, which JSON ignores; on an IOException whatever was read
     * so far is returned.
     */
    private String readRegionJson() {
        String line;
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        BufferedReader bf;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")));
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected void initData() {

        initListeners();

    }

    /**
     * Wires the result list, region picker, search box, paging and click handlers; depends on
     * addressList from initView.
     */
    private void initListeners() {
        areaPicker = new AreaPickerView(this, R.style.Dialog, addressList);
        // The list is there before any fix, so a picked region lists its compounds too.
        searchAdapter = new SearchAreaAdapter(activity, currentLatLng, null);
        FullyLinearLayoutManager layoutmanager = new FullyLinearLayoutManager(activity);
        searchRecy.setLayoutManager(layoutmanager);
        searchRecy.setAdapter(searchAdapter);
        searchAdapter.setClickListener(new IClickCallBackListeners() {
            @Override
            public void onCallBack(Bundle bundle) {
                // The flag must be set before searchPois, which reads it to pick the 商圈 query.
                inTradingAreaSearch = true;
                pendingBundle = bundle;
                // Type 2 bounds the trading-area search to 10 km around latitude/longitude,
                // subject to the selectingArea rule in searchPois.
                searchPois(selectedCity.getText().toString().trim(), "", 2);
            }
        });

        areaPicker.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void onSelected(int... indices) {
                // A pick always recenters on the first result and restarts paging at page 1.
                recenterOnResult = 1;
                pageNum = 1;
                selectedIndices = indices;
                // Three indices mean province, city and district were all chosen; otherwise only
                // the first two are read, the area shows 未选择 and no search runs.
                if (indices.length == 3) {
                    // Picking the fix's own district restores the fix as centre and searches with
                    // type 3, so the 10 km bound applies again; any other district searches with
                    // type 1, unbounded. Example: indices {0,1,2} search city child1+"市" with
                    // keyword province+"省"+city+"市"+district.
                    if (addressList.get(indices[0]).getChildren().get(indices[1]).getChildren().get(indices[2]).getLabel().equals(currentDistrict)) {
                        latitude = currentLatitude;
                        longitude = currentLongitude;
                        searchPois(addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市",
                                addressList.get(indices[0]).getLabel() + "省"
                                        + addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市"
                                        + addressList.get(indices[0]).getChildren().get(indices[1]).getChildren().get(indices[2]).getLabel(), 3);
                    } else {
                        searchPois(addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市",
                                addressList.get(indices[0]).getLabel() + "省"
                                        + addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市"
                                        + addressList.get(indices[0]).getChildren().get(indices[1]).getChildren().get(indices[2]).getLabel(), 1);

                    }
                    selectedProvince.setText(addressList.get(indices[0]).getLabel() + "省");
                    selectedCity.setText(addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市");
                    selectedArea.setText(addressList.get(indices[0]).getChildren().get(indices[1]).getChildren().get(indices[2]).getLabel());
                } else {
                    selectedProvince.setText(addressList.get(indices[0]).getLabel() + "省");
                    selectedCity.setText(addressList.get(indices[0]).getChildren().get(indices[1]).getLabel() + "市");
                    selectedArea.setText("未选择");
                }

            }
        });
        searchView.setIconifiedByDefault(false);
        TextView mSearchSrcTextView = searchView.findViewById(R.id.search_src_text);
        mSearchSrcTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        View lineView = searchView.findViewById(R.id.search_plate);
        lineView.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String s) {
                                                  pageNum = 1;
                                                  // The typed query uses the city currently shown and
                                                  // type 3, so it is bounded around latitude/longitude
                                                  // when a centre is known.
                                                  searchPois(selectedCity.getText().toString().trim(), s, 3);

                                                  return true;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String s) {


                                                  return true;
                                              }
                                          }

        );
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                // Repeats the last stored query from page 1; onPoiSearched then replaces the list
                // rather than appending.
                searchPois(searchCity,
                        searchKeyword, searchType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Loads the next 50-item page of the same query; onPoiSearched appends it because
                // pageNum is no longer 1.
                pageNum += 1;
                searchPois(searchCity,
                        searchKeyword, searchType);
            }
        });
        selectedProvince.setOnClickListener(this);
        selectedArea.setOnClickListener(this);
        selectedCity.setOnClickListener(this);
        localAddress.setOnClickListener(this);
        retryLocation.setOnClickListener(this);
        imgeBack.setOnClickListener(this);
        addAreaName.setOnClickListener(this);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // Interval and latest-result options are set, but onLocationChanged stops the client after
        // its first callback, so each start yields one fix.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置单次定位取最新结果
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Triggered when the returned result code equals 30020, the code this activity passes to
        // jumpForResult for EditAreaNameActivity.
        if (30020 == resultCode) {
            areaName = data.getStringExtra("area_name");
            Bundle bundle = new Bundle();
            bundle.putString("area_name", areaName);
            // Key names, including privince_name, must match the ones submitZone reads.
            bundle.putString("privince_name", selectedProvince.getText().toString().trim());
            bundle.putString("city_name", selectedCity.getText().toString().trim());
            bundle.putString("district_name", selectedArea.getText().toString().trim());
            bundle.putString("latitude_name", "" + latitude);
            bundle.putString("longitude_name", "" + longitude);
            bundle.putString("address", localAddress.getText().toString().trim());
            // Here the coordinates are the search centre at this moment, which may be a recentred
            // POI rather than the device fix.
            submitZone(bundle);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imge_back:
                finish();
                break;
            case R.id.selected_province:
            case R.id.selected_city:
            case R.id.selected_area:
                // Setting -1 makes searchPois skip the bound until a result recenters or the fix's
                // district is picked.
                selectingArea = true;
                latitude = -1;
                longitude = -1;
                areaPicker.setSelect(selectedIndices);
                areaPicker.show();
                break;
            case R.id.add_area_name:
                JumpUtils.jumpForResult(activity, EditAreaNameActivity.class, 30020, null, false);
                break;
            case R.id.retry_location:
                selectingArea = false;
                // Recentering is enabled so the next result page moves the centre to its first
                // POI.
                recenterOnResult = 1;
                locationClient.startLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.showToast(activity, errorMsg);
    }

    @Override
    public void onSuccess(Object data, int dataType, int totalPages) {
        // 10047 is the same value submitZone hands to the presenter, so only the zone submission's
        // reply reaches this branch.
        if (10047 == totalPages) {
            KLog.log(JSONUtils.toJsonString(data));
            JSONObject object = JSON.parseObject(JSONUtils.toJsonString(data));
            Bundle bundle = new Bundle();
            bundle.putString("district_id", object.getString("district_id"));
            bundle.putString("city_id", object.getString("city_id"));
            bundle.putString("province_id", object.getString("province_id"));
            bundle.putString("zone_id", object.getString("zone_id"));
            bundle.putString("area_name", areaName);
            bundle.putString("trading_area", tradingAreaName);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The caller receives the server's district, city, province and zone IDs plus the area
            // and trading-area names under result code 30018.
            setResult(30018, intent);
            finish();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is success; both branches stop the client and hide the loading dialog.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                // Copied separately because latitude/longitude are later overwritten by picks and
                // recentering.
                currentLatitude = aMapLocation.getLatitude();
                currentLongitude = aMapLocation.getLongitude();
                currentLatLng = new LatLng(latitude, longitude);
                aMapLocation.getAccuracy();//获取精度信息
                currentDistrict = aMapLocation.getDistrict();
                localAddress.setText(aMapLocation.getAddress());
                selectedProvince.setText(aMapLocation.getProvince());
                selectedCity.setText(aMapLocation.getCity());
                selectedArea.setText(aMapLocation.getDistrict());

                // distances are measured from the fix
                searchAdapter.setLocation(currentLatLng);
                // First search: type 2, centred 10 km around the fix, keyword
                // province+city+district.
                searchPois(aMapLocation.getCity(), aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict(), 2);
                locationClient.stopLocation();
                loadingDialog.setLoadingShown(false);
            } else {
                locationClient.stopLocation();
                loadingDialog.setLoadingShown(false);
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    /**
     * Each call overwrites searchCity, searchKeyword and searchType, so refresh and load-more
     * repeat the latest call, including a trading-area one.
     */
    private void searchPois(String city, String keyWords, int searchType) {
        searchCity = city;
        searchKeyword = keyWords;
        this.searchType = searchType;
        AppLogMessage.log("poiSearch" + city + "=====" + keyWords + "=======" + searchType);

        // While inTradingAreaSearch is true the search queries 商圈 with no type filter instead of
        // keyword plus 小区; onPoiSearched clears it.
        if (inTradingAreaSearch)
            poiQuery = new PoiSearch.Query("商圈", "", city);
        else
            poiQuery = new PoiSearch.Query(keyWords, "小区", city);
        // Fixed page size 50; pageNum is owned by the callers, which reset it to 1 or increment
        // it.
        poiQuery.setPageSize(50);
        poiQuery.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, poiQuery);
        // Type 1 never gets a bound; types 2 and 3 get a 10000 m radius around latitude/longitude.
        if (searchType == 2 || searchType == 3) {
            if (selectingArea) {
                // a manual area pick only bounds the search once a position is known
                if (latitude > 0 && longitude > 0)
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
            } else
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is the success code this handler accepts; any other code shows the "no data"
        // toast and ends the refresh indicators.
        if (i == 1000) {
            if (inTradingAreaSearch) {
                inTradingAreaSearch = false;
                // The trading-area result's first POI title, if any, becomes tradingAreaName, then
                // the zone saved in pendingBundle is submitted.
                if (!poiResult.getPois().isEmpty()) {
                    PoiItem poiItem = poiResult.getPois().get(0);
                    tradingAreaName = poiItem.getTitle();
                }
                submitZone(pendingBundle);
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (poiResult != null) {
                    // Page 1 replaces the list and later pages append, matching pageNum as set by
                    // refresh and load-more.
                    if (pageNum != 1) {
                        searchAdapter.addData(poiResult.getPois());
                    } else {
                        searchAdapter.setNewData(poiResult.getPois());
                    }
                    // Example: after picking a district with indices {0,1,2}, the first compound
                    // found becomes the new centre, so list distances and later bounded searches
                    // use it.
                    if (recenterOnResult != 0 && !poiResult.getPois().isEmpty()) {
                        // get(0) needs the result page to hold at least one POI; an empty page
                        // skips recentering.
                        PoiItem poiItem = poiResult.getPois().get(0);
                        currentLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude());
                        searchAdapter.setLocation(currentLatLng);
                        searchAdapter.notifyDataSetChanged();
                        // latitude/longitude follow the recentred POI so a later onActivityResult
                        // submits these coordinates.
                        latitude = poiResult.getPois().get(0).getLatLonPoint().getLatitude();
                        longitude = poiResult.getPois().get(0).getLatLonPoint().getLongitude();
                    }
                }
            }
        } else {
            inTradingAreaSearch = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            ToastUtils.showToast(activity, "暂无数据");
        }
    }

    /**
     * Copies the bundle into the shared zoneParams map, cleared first so no key from an earlier
     * submission remains, and posts it; the reply arrives in onSuccess or onFailure.
     */
    private void submitZone(Bundle bundle) {
        areaName = bundle.getString("area_name");
        zoneParams.clear();
        zoneParams.put("name", bundle.getString("area_name"));
        zoneParams.put("province", bundle.getString("privince_name"));
        zoneParams.put("city", bundle.getString("city_name"));
        zoneParams.put("district", bundle.getString("district_name"));
        zoneParams.put("latitude", bundle.getString("latitude_name"));
        zoneParams.put("longitude", bundle.getString("longitude_name"));
        zoneParams.put("address", bundle.getString("address"));
        // 10047 tags this request and is checked again in onSuccess.
        presenter.setCurrencyParms(true, false, "http://api.example/api/v4/StoreJoin/zone", zoneParams, 10047, true, true);
    }

    @Override
    protected void onDestroy() {
        // Stopping and destroying the client before super ends further location callbacks on a
        // dying activity.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
