/*
 * Converts a bottom banner's two int type fields to and from a JSONObject. parseJson and toJson
 * cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements JsonParser2 {
    /**
     * A null input leaves both fields as they were. A missing or non-numeric key sets the field to
     * 0.
     */
    public static void parseBottomBannerInfo(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            bottomBannerInfo.bannerSizeType = jsonObject.optInt(StringDecoder.decode(""));
            bottomBannerInfo.bannerAdType = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Zero fields are skipped. A banner with size type 2 and ad type 0 gives one entry, and
     * parsing that back restores 0 for the absent one. A non-null jsonObject is filled in place.
     */
    public static JSONObject toBottomBannerJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int bannerSizeType = bottomBannerInfo.bannerSizeType;
        if (bannerSizeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), bannerSizeType);
        }
        int bannerAdType = bottomBannerInfo.bannerAdType;
        if (bannerAdType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), bannerAdType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseBottomBannerInfo((AdMatrixInfo.BottomBannerInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toBottomBannerJson((AdMatrixInfo.BottomBannerInfo) model, jsonObject);
    }
}
