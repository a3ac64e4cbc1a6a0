/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: the POI search.
 * It has no map service behind it; the query goes through OkHttp to the shop backend stand-in, at the
 * base URL in the app's one backend setting, the system property "gartenix.backend", when that is set.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Searches places by keyword, type and city, optionally within a radius of a point. The request is a
 * GET of the backend's StoreJoin/poiSearch with the parameters keywords, types, city, page, pageSize
 * and, with a bound, lat, lon and radius (metres); the answer is the backend's envelope with a JSON
 * list of places under "data", each with
 * title (or name), snippet (or address), lat, lon, provinceName, cityName, adName and the like. The
 * listener hears on the main thread, with code 1000 for an answer and 1806 when there is no service
 * or no readable answer (then with an empty list).
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_FAILED = 1806;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    /** Told the places found. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** What to search for, and which page of the answer. */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle the places must lie in. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Starts the search; the listener hears later. */
    public void searchPOIAsyn() {
        String base = System.getProperty("gartenix.backend");
        if (base == null || base.isEmpty()) {
            deliver(null);
            return;
        }
        HttpUrl.Builder builder = HttpUrl.parse(base.replaceAll("/+$", "") + "/api/v4/StoreJoin/poiSearch").newBuilder()
                .addQueryParameter("keywords", query.keyword)
                .addQueryParameter("types", query.type)
                .addQueryParameter("city", query.city)
                .addQueryParameter("page", String.valueOf(query.pageNum))
                .addQueryParameter("pageSize", String.valueOf(query.pageSize));
        if (bound != null) {
            builder.addQueryParameter("lat", String.valueOf(bound.center.getLatitude()))
                    .addQueryParameter("lon", String.valueOf(bound.center.getLongitude()))
                    .addQueryParameter("radius", String.valueOf(bound.radius));
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ArrayList<PoiItem> pois = null;
                try (ResponseBody body = response.body()) {
                    JsonElement json = JsonParser.parseString(body.string());
                    JsonElement list = json.getAsJsonObject().get("data");
                    pois = GSON.fromJson(list, new TypeToken<ArrayList<PoiItem>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    // An answer that is not such a list counts as no answer.
                }
                deliver(response.isSuccessful() ? pois : null);
            }
        });
    }

    /** Hands the places (null for none) to the listener on the main thread. */
    private void deliver(ArrayList<PoiItem> pois) {
        mainHandler.post(() -> listener.onPoiSearched(
                new PoiResult(pois != null ? pois : new ArrayList<>()), pois != null ? CODE_SUCCESS : CODE_FAILED));
    }
}
