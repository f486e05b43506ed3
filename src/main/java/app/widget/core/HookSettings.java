/*
 * Fills a HookSettings object and its nested ConfigItem records from a JSONObject. The outer
 * fromJson reads twelve strings and three ints, then builds the items list from a JSON array and
 * the extra record from a nested object, handing each object to ConfigItem.fromJson. Every key
 * comes from StringDecoder.a. Both fromJson methods write into the object passed as their first
 * argument, not into this, so callers pass the target explicitly (item.fromJson(item, obj)).
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HookSettings {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public String text9;
    public String text10;
    public String text11;
    public String text12;
    public int number1;
    public int number2;
    public int number3;
    public int number4;
    public List<ConfigItem> items;
    public ConfigItem extra;

    /**
     * One nested settings record, used both for each element of items and for extra.
     */
    public static class ConfigItem {
        public int number1;
        public int number2;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;

        /**
         * A null json returns at once and leaves the item at Java defaults: 0 for the ints and
         * null for the strings.
         */
        public void fromJson(ConfigItem item, JSONObject json) {
            if (json == null) return;

            item.number1 = json.optInt(StringDecoder.a(""));
            item.number2 = json.optInt(StringDecoder.a(""));
            item.text1 = json.optString(StringDecoder.a(""));
            // The org.json optString returns the text "null" for a JSON null value, so comparing
            // with JSONObject.NULL.toString() turns that into "". A real string value "null" is
            // also turned into "".
            if (JSONObject.NULL.toString().equals(item.text1)) item.text1 = "";
            item.text2 = json.optString(StringDecoder.a(""));
            if (JSONObject.NULL.toString().equals(item.text2)) item.text2 = "";
            item.text3 = json.optString(StringDecoder.a(""));
            if (JSONObject.NULL.toString().equals(item.text3)) item.text3 = "";
            item.text4 = json.optString(StringDecoder.a(""));
            if (JSONObject.NULL.toString().equals(item.text4)) item.text4 = "";
            item.text5 = json.optString(StringDecoder.a(""));
            if (JSONObject.NULL.toString().equals(item.text5)) item.text5 = "";
        }
    }

    /**
     * Absent string keys give optString's default "" and absent int keys give 0, apart from
     * number2. A null json leaves every field, including items and extra, as it was.
     */
    public void fromJson(HookSettings settings, JSONObject json) {
        if (json == null) return;

        settings.text1 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text1)) settings.text1 = "";

        settings.text2 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text2)) settings.text2 = "";

        settings.text3 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text3)) settings.text3 = "";

        settings.text4 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text4)) settings.text4 = "";

        settings.text5 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text5)) settings.text5 = "";

        settings.text6 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text6)) settings.text6 = "";

        settings.text7 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text7)) settings.text7 = "";

        settings.text8 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text8)) settings.text8 = "";

        settings.text9 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text9)) settings.text9 = "";

        settings.text10 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text10)) settings.text10 = "";

        settings.text11 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text11)) settings.text11 = "";

        settings.text12 = json.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(settings.text12)) settings.text12 = "";

        // number2 falls back to -1 rather than 0 when its key is missing or not numeric.
        settings.number2 = json.optInt(StringDecoder.a(""), -1);
        settings.number3 = json.optInt(StringDecoder.a(""));
        settings.number4 = json.optInt(StringDecoder.a(""));

        // A fresh list is created on every call, so items from an earlier call are replaced rather
        // than merged; if the array is missing, items stays empty and is not null.
        settings.items = new ArrayList<>();
        JSONArray arr = json.optJSONArray(StringDecoder.a(""));
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // An element that is not an object gives null here; ConfigItem.fromJson then
                // returns early, but the default-filled item is still added, so items keeps the
                // array's length and order.
                JSONObject obj = arr.optJSONObject(i);
                ConfigItem item = new ConfigItem();
                item.fromJson(item, obj);
                settings.items.add(item);
            }
        }

        // extra is always a new, non-null ConfigItem; if the nested object is missing it keeps the
        // default field values.
        settings.extra = new ConfigItem();
        settings.extra.fromJson(settings.extra, json.optJSONObject(StringDecoder.a("")));
    }
}
