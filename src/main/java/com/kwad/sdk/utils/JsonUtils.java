/*
 * Every put goes through putValue with an Object value, which ignores a null object or key and
 * prints a JSONException rather than throwing it. Primitive overloads box their value. Lists
 * become JSONArrays with JsonModel items converted, and a null list or model adds nothing.
 * parseJson goes the other way, using a JsonParser to create the model.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Puts values into JSON objects without throwing.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            // JSONObject.put throws JSONException for NaN or infinite numbers, and a null value
            // removes the key.
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putValue(JSONObject json, String key, int value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        // Widened to double first, e.g. 0.1f is stored as 0.10000000149011612.
        putValue(json, key, (Object) (double) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, List<?> list) {
        if (list == null) {
            return;
        }
        putValue(json, key, toJsonArray(list));
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        if (model == null) {
            return;
        }
        putValue(json, key, model.toJson());
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        putJsonModel(json, key, model);
    }

    public static JSONArray toJsonArray(List<?> list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            // Only top-level JsonModel items are converted; other items go in as they are.
            array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
        }
        return array;
    }

    public static List<String> toStringList(JSONArray array) {
        List<String> list = new java.util.ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Numbers and booleans come back as their text, so the list holds one entry per
                // index.
                list.add(array.optString(i));
            }
        }
        return list;
    }

    // The model the parser makes, read from the JSON text; null when the text is no JSON object.
    public static <T extends JsonModel> T parseJson(String json, JsonParser<T> parser) {
        try {
            // Text that is not a JSON object throws JSONException in the constructor and yields
            // null; other exceptions propagate.
            T model = parser.createJsonModel();
            model.parseJson(new JSONObject(json));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }
}
