/*
 * Moves the two integer settings of AdMatrixInfo.EndCardInfo, a play count and a card type,
 * between the model and JSON. Both read as 0 when missing and are written only when non-zero.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonParser2 {
    /**
     * Does nothing on a null object. Otherwise both fields are overwritten, with 0 for any missing
     * key.
     */
    public static void parseEndCardInfo(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        endCardInfo.cardShowPlayCount = jSONObject.optInt(StringDecoder.decode(""));
        endCardInfo.cardType = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Example: cardShowPlayCount 3 with cardType 0 writes a single key. The omitted type reads
     * back as 0, so the round trip holds.
     */
    public static JSONObject toEndCardInfoJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), endCardInfo.cardType);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdMatrixInfo.EndCardInfo.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseEndCardInfo((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toEndCardInfoJson((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }
}
