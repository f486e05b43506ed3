/*
 * Converts AdMatrixInfo to and from a JSONObject, with each field under its own decoded key. The
 * JsonParser2 methods parseJson and toJson only cast the model and hand it to the static
 * readFromJson and writeToJson. Reading gives the model fresh styles and adDataV2 sub-models, each
 * filled from its own nested object, and rebuilds the tag list; writing puts the same three fields
 * back.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoJsonParser implements JsonParser2 {
    public static void readFromJson(AdMatrixInfo model, JSONObject json) {
        // A null object returns at once and leaves every field of the model as it was.
        if (json == null) return;

        model.styles = new AdMatrixInfo.Styles();
        model.styles.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.adDataV2 = new AdMatrixInfo.AdDataV2();
        model.adDataV2.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // The list is always replaced, so a missing array leaves an empty list rather than null or
        // old tags. Every array slot adds one MatrixTag, even a slot that optJSONObject returns as
        // null.
        model.tag = new ArrayList();
        JSONArray jsonTag = json.optJSONArray(StringDecoder.decode(""));
        if (jsonTag != null) {
            for (int i = 0; i < jsonTag.length(); i++) {
                AdMatrixInfo.MatrixTag tagValue = new AdMatrixInfo.MatrixTag();
                tagValue.parseJson(jsonTag.optJSONObject(i));
                model.tag.add(tagValue);
            }
        }
    }

    public static JSONObject writeToJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adMatrixInfo.styles);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adMatrixInfo.adDataV2);
        JsonUtils.putValue(json, StringDecoder.decode(""), adMatrixInfo.tag);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdMatrixInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo) model, json);
    }
}
