package com.gartenix.android.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

/**
 * The app's shared Gson. Replies parsed into plain objects hold every number as a double, so
 * whole doubles are written back as integers (5, not 5.0) when such objects are turned into
 * JSON again.
 */
public class ICGson {

    /**
     * Math.rint equals the value only for whole numbers. Infinities also equal their rint, so they
     * are excluded and stay doubles. For example, 5.0 is written as 5 and 5.5 as 5.5.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (value, type, context) ->
                    value == Math.rint(value) && !Double.isInfinite(value)
                            ? new JsonPrimitive(value.longValue()) : new JsonPrimitive(value))
            .create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Returns the same instance as getGson.
     */
    public static Gson getInstance() {
        return GSON;
    }
}
