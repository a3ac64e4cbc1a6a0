/* Part of the shop backend stand-in (see ShopServer): the store entry: applications, their review, areas and places. */
package com.gartenix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Seed entries (stubs/server/data/entry.json): "entry_regions" (region name -> code),
 * "entry_zones" (the residential areas stores belong to), "entry_places" (what the map search finds)
 * and "entry_applications" (each account's application, by uid). The account's own "is_join",
 * "progress" and "reason" are its review state.
 */
class EntryApi implements ShopServer.Api {

    private final ShopServer server;

    EntryApi(ShopServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String endpoint, JSONObject p, JSONObject account) {
        switch (endpoint) {
            case "storejoin/poisearch":
                return ShopServer.ok(places(p));
            case "storejoin/zone":
                return zone(p);
            case "storejoin/getapplydata": {
                JSONObject application = server.data.getJSONObject("entry_applications").getJSONObject(account.getString("uid"));
                if (application == null) {
                    return ShopServer.fail("暂无入驻资料");
                }
                JSONObject answer = (JSONObject) application.clone();
                answer.put("reason", account.getString("reason"));
                return ShopServer.ok(answer);
            }
            case "storejoin/circumapply":
                return apply(p, account);
            default:
                return null;
        }
    }

    /**
     * The map search: places of the type asked for, in the city, whose name, address, region or
     * kind holds the keyword, within the radius of the point when one is given (nearest first).
     */
    private JSONArray places(JSONObject p) {
        String keyword = p.getString("keywords") == null ? "" : p.getString("keywords");
        String type = p.getString("types");
        String city = p.getString("city");
        boolean bound = p.getString("lat") != null;
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.data.getJSONArray("entry_places")) {
            JSONObject place = (JSONObject) o;
            String text = place.getString("provinceName") + place.getString("cityName") + place.getString("adName")
                    + place.getString("snippet") + place.getString("title") + place.getString("type");
            if ((type == null || type.isEmpty() || type.equals(place.getString("type")))
                    && (city == null || city.isEmpty() || city.equals(place.getString("cityName")))
                    && text.contains(keyword)
                    && (!bound || distance(p, place) <= p.getDoubleValue("radius"))) {
                found.add(place);
            }
        }
        if (bound) {
            found.sort(Comparator.comparingDouble(place -> distance(p, place)));
        }
        return ShopServer.page(found, p.getIntValue("page"), p.getIntValue("pageSize"));
    }

    /** Metres between the search's point and the place. */
    private static double distance(JSONObject p, JSONObject place) {
        double lat1 = Math.toRadians(p.getDoubleValue("lat"));
        double lat2 = Math.toRadians(place.getDoubleValue("lat"));
        double dLon = Math.toRadians(place.getDoubleValue("lon") - p.getDoubleValue("lon"));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The area the store lies in, by name within its district: found, or added as a new one. */
    private JSONObject zone(JSONObject p) {
        JSONObject regions = server.data.getJSONObject("entry_regions");
        Integer province = regions.getInteger(p.getString("province"));
        Integer city = regions.getInteger(p.getString("city"));
        Integer district = regions.getInteger(p.getString("district"));
        if (province == null || city == null || district == null || p.getString("name") == null) {
            return ShopServer.fail("该地区暂未开通");
        }
        JSONArray zones = server.data.getJSONArray("entry_zones");
        JSONObject zone = null;
        for (Object o : zones) {
            JSONObject known = (JSONObject) o;
            if (known.getString("name").equals(p.getString("name")) && known.getIntValue("district_id") == district) {
                zone = known;
            }
        }
        if (zone == null) {
            zone = new JSONObject();
            zone.put("zone_id", zones.getJSONObject(zones.size() - 1).getIntValue("zone_id") + 1);
            zone.put("name", p.getString("name"));
            zone.put("province_id", province);
            zone.put("city_id", city);
            zone.put("district_id", district);
            zone.put("latitude", p.getString("latitude"));
            zone.put("longitude", p.getString("longitude"));
            zone.put("address", p.getString("address"));
            zones.add(zone);
        }
        return ShopServer.ok(zone);
    }

    /** Keeps the account's application (a new one or its answers sent again) and puts it under review. */
    private JSONObject apply(JSONObject p, JSONObject account) {
        if (account.getIntValue("is_join") == 1 || account.getIntValue("is_join") == 3) {
            return ShopServer.fail(account.getIntValue("is_join") == 1 ? "入驻申请正在审核中" : "门店已入驻");
        }
        JSONObject applications = server.data.getJSONObject("entry_applications");
        JSONObject application = new JSONObject();
        application.putAll(p);
        application.put("id", applications.containsKey(account.getString("uid"))
                ? applications.getJSONObject(account.getString("uid")).getIntValue("id") : applications.size() + 1);
        application.put("shop_user_id", account.getIntValue("uid"));
        for (String id : new String[]{"zone_id", "province_id", "city_id", "district_id", "is_convenience"}) {
            application.put(id, p.getIntValue(id));
        }
        for (Object o : server.data.getJSONArray("entry_zones")) {
            if (((JSONObject) o).getIntValue("zone_id") == p.getIntValue("zone_id")) {
                application.put("zone_name", ((JSONObject) o).getString("name"));
            }
        }
        applications.put(account.getString("uid"), application);
        account.put("is_join", 1);
        account.put("is_convenience", p.getIntValue("is_convenience"));
        account.put("progress", 1);
        account.put("reason", "");
        return ShopServer.ok(new JSONArray());
    }
}
