/*
 * Copies the two integer fields of ListConfigItem.ListConfig to and from a JSONObject.
 * fillFromJson reads them, buildJson writes them, and the JsonParser2 overrides only cast the
 * model and delegate to these two.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemJsonHelper implements JsonParser2 {

    public static void fillFromJson(ListConfigItem.ListConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields the fallback when the key is absent or its value can't be read as a
        // number. The fallback is built with new Integer from a decoded string before the lookup
        // runs, so decoded text that isn't an integer would throw NumberFormatException even when
        // the key is present.
        obj.firstValue = jsonObject.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")));
        obj.secondValue = jsonObject.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")));
    }

    public static JSONObject buildJson(ListConfigItem.ListConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both fields are written even when zero, unlike the helpers here that skip default
        // values.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.firstValue);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.secondValue);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((ListConfigItem.ListConfig) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((ListConfigItem.ListConfig) object, jsonObject);
    }
}
