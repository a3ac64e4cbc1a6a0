package com.gartenix.android.utils.json;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * JSON conversions over the shared Gson (ICGson): objects to JSON text, JSON text to beans and
 * lists of beans, and to org.json objects and arrays.
 */
public class JSONUtils {

    public static String toJson(Object object) {
        return ICGson.getGson().toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // A null or empty json gives null.
        return ICGson.getGson().fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /**
     * Parses a JSON array into a list of type.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        // The runtime type List<type> makes Gson build elements of type. Plain List.class would
        // give maps holding doubles.
        return ICGson.getGson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return fromJsonList(json, type);
    }

    public static <T> List<T> toList(String json, Class<T> type) {
        return fromJsonList(json, type);
    }

    /**
     * The object as an org.json object; empty when it is not a JSON object.
     */
    public static JSONObject toJSONObject(Object object) {
        try {
            // This goes through JSON text, so numbers follow ICGson's rule. A null object becomes
            // the text "null", which is no object, so the result is empty.
            return new JSONObject(toJson(object));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The object as an org.json array; empty when it is not a JSON array.
     */
    public static JSONArray toJsonArray(Object object) {
        try {
            // A single object or plain value is not an array and yields an empty one.
            return new JSONArray(toJson(object));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
