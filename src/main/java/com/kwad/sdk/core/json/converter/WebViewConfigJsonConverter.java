/*
 * Converts an AdInfoData web-view configuration to and from JSON under keys decoded by
 * StringDecoder. It covers flags, sizes, a title, ids and a nested ExtraInfo that parses itself.
 * Unlike the other fields, four of them read with explicit fallback values and are always written,
 * while the rest follow the skip-zero, skip-empty, skip-false pattern. The JsonParser2 overrides
 * cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.handler.ad.ExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewConfigJsonConverter
        implements JsonParser2 {
    public static void parseWebViewConfig(AdInfoData target, JSONObject json) {
        if (json == null) {
            return;
        }
        target.isMuted = json.optBoolean(StringDecoder.decode(""));
        target.orientation = json.optInt(StringDecoder.decode(""));
        target.pageWidth = json.optInt(StringDecoder.decode(""));
        // positionIndex, isEnabled, creativeId and adStyle use a fallback built by parsing a
        // decoded string with new Integer, Boolean or Long. Java evaluates that argument before
        // the call, so the fallback is built even when the key is present.
        target.positionIndex = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")));

        // A new ExtraInfo replaces the old one on every non-null parse. When the key is missing,
        // its parseJson receives null from optJSONObject.
        target.extraInfo = new ExtraInfo();
        target.extraInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        target.isEnabled = json.optBoolean(StringDecoder.decode(""),
                new Boolean(StringDecoder.decode("")));
        target.creativeId = json.optLong(StringDecoder.decode(""),
                new Long(StringDecoder.decode("")));
        // A JSON null title arrives from optString as "null" and is reset to "" below.
        target.title = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(target.title)) {
            target.title = "";
        }
        target.pageHeight = json.optInt(StringDecoder.decode(""));
        target.adStyle = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")));
        target.isTransparent = json.optBoolean(StringDecoder.decode(""));
        target.isCached = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toWebViewConfigJson(AdInfoData target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.isMuted) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.isMuted);
        }
        if (target.orientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.orientation);
        }
        if (target.pageWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.pageWidth);
        }
        // positionIndex, extraInfo, isEnabled, creativeId and adStyle are written with no zero or
        // false check. This keeps a 0 or false value on a round trip instead of letting the parser
        // replace it with its fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), target.positionIndex);
        JsonUtils.putModel(json, StringDecoder.decode(""), target.extraInfo);
        JsonUtils.putValue(json, StringDecoder.decode(""), target.isEnabled);
        JsonUtils.putValue(json, StringDecoder.decode(""), target.creativeId);
        if (target.title != null &&
                !target.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.title);
        }
        if (target.pageHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.pageHeight);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), target.adStyle);
        // isTransparent and isCached are written only when true. Since they parse with a plain
        // false default, leaving them out still round-trips.
        if (target.isTransparent) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.isTransparent);
        }
        if (target.isCached) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.isCached);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseWebViewConfig((AdInfoData) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toWebViewConfigJson((AdInfoData) object, json);
    }
}
