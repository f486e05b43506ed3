/*
 * Converts AdMatrixInfo.RotateInfo, two strings plus four nested models, to and from JSON. The
 * strings are handled inline with the "" default and "null" reset. The nested DownloadTexts and
 * three RotateDegreeInfo objects are read through their own parseJson and written through
 * JsonUtils.putJsonModel, so their inner key layout is set by those models rather than here.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    public static void fromJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rotateInfo.title = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
                rotateInfo.title = "";
            }
            rotateInfo.subTitle = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = "";
            }
            // Each nested field gets a fresh instance on every call, replacing any earlier one,
            // even when the sub-object is absent. In that case optJSONObject passes null, and how
            // that is handled is left to the nested model's parseJson.
            AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
            rotateInfo.downloadTexts = downloadTexts;
            downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
            // x, y and z share the RotateDegreeInfo type, but each one reads its own key.
            AdMatrixInfo.RotateDegreeInfo rotateX = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.x = rotateX;
            rotateX.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.RotateDegreeInfo rotateY = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y = rotateY;
            rotateY.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.RotateDegreeInfo rotateZ = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z = rotateZ;
            rotateZ.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = rotateInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rotateInfo.subTitle);
        }
        // Unlike the strings, the nested models are handed to putJsonModel with no null or default
        // check here.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rotateInfo.x);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rotateInfo.y);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rotateInfo.z);
        return jsonObject;
    }
}
