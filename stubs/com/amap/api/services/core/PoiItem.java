/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: one place found
 * by a POI search, read from the search service's JSON by field name.
 */
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A place: its name, address, position, the areas it lies in and its parts. */
public class PoiItem {
    @SerializedName(value = "title", alternate = "name")
    private String title;
    @SerializedName(value = "snippet", alternate = "address")
    private String snippet;
    private double lat;
    private double lon;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String adName;
    private String adCode;
    private String businessArea;
    private String direction;
    private List<SubPoiItem> subPois = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lon);
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getDirection() {
        return direction;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }
}
