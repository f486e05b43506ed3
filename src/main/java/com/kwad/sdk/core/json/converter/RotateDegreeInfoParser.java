/*
 * Converts the two int fields of AdMatrixInfo.RotateDegreeInfo, rotateDegree and direction, to and
 * from JSON, with the JsonParser2 overrides casting and delegating to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    public static void fromJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Missing or non-numeric values become 0 through optInt. A null jsonObject leaves both
            // fields unchanged.
            rotateDegreeInfo.rotateDegree = jsonObject.optInt(StringDecoder.decode(""));
            rotateDegreeInfo.direction = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is the unset value here, so e.g. rotateDegree 0 with direction 1 writes only the
        // direction key.
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        if (rotateDegree != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), direction);
        }
        return jsonObject;
    }
}
