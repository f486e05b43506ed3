/*
 * Serialises the single forcedWatch flag of a draw-ad detail model. Parsing reads it with
 * optBoolean, so an absent or non-boolean value becomes false, and writing adds the key only when
 * the flag is true.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser2 {
    /**
     * A null JSON object leaves forcedWatch as it was.
     */
    public static void parseDrawAdInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        drawAdInfo.forcedWatch = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Returns the given object, or a new empty one. When forcedWatch is false the result gains no
     * key.
     */
    public static JSONObject toDrawAdInfoJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), drawAdInfo.forcedWatch);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdStyleInfo.PlayDetailInfo.DrawAdInfo.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toDrawAdInfoJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
    }
}
