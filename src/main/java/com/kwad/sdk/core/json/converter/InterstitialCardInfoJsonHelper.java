/*
 * Maps InterstitialCardInfo, which holds two nested models and a close-after-click flag, to and
 * from a JSONObject. The nested objects are parsed by their own parseJson and written back with
 * JsonUtils.putModel, and the JsonParser2 overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonHelper implements JsonParser2 {

    public static void fillFromJson(AdMatrixInfo.InterstitialCardInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // New nested instances are created on every parse, even when the JSON lacks those objects;
        // in that case optJSONObject hands null to their parseJson.
        obj.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        obj.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        obj.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        obj.cycleAggregateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // The fallback comes from new Boolean on a decoded string. It is true only when that text
        // equals "true", ignoring case, and it never throws.
        obj.closeAfterClick = jsonObject
                .optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")));
    }

    public static JSONObject buildJson(AdMatrixInfo.InterstitialCardInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), obj.interactionInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), obj.cycleAggregateInfo);
        // All three entries are written with no default check, so a false flag still appears in
        // the output.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.closeAfterClick);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.InterstitialCardInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.InterstitialCardInfo) object, jsonObject);
    }
}
