/*
 * Converts an AdInfo to and from org.json objects field by field, with every key obtained at run
 * time from StringDecoder.decode. fromJson fills scalar fields with the opt* getters. It rebuilds
 * each nested model by creating a fresh instance and passing it the matching sub-object through
 * that model's own parseJson, so the nested types parse themselves. toJson walks the same fields
 * in the same order, writing nested models through JsonUtils.putJsonModel and dropping scalars
 * that hold zero or an empty string, which the opt* defaults restore on the next parse. The two
 * instance methods satisfy JsonParser2 by casting the generic model and delegating to the static
 * pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoParser implements JsonParser2 {
    /**
     * Does nothing when json is null, so every field of adInfo keeps its previous value. Otherwise
     * every listed field is overwritten, and earlier nested objects are replaced rather than
     * merged into.
     */
    public static void fromJson(AdInfo adInfo, JSONObject json) {
        if (json != null) {
            adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
            // optJSONObject yields null when the key is missing or does not hold an object; the
            // new AdBaseInfo is assigned and handed that value either way, and the same holds for
            // every nested model below.
            adInfo.adBaseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
            adInfo.advertiserInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
            adInfo.adConversionInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
            adInfo.adMaterialInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            // The list is always replaced by a new one, so an absent or non-array key leaves an
            // empty list, not null.
            adInfo.adTrackInfoList = new ArrayList<>();
            JSONArray trackArray = json.optJSONArray(StringDecoder.decode(""));
            if (trackArray != null) {
                for (int i = 0; i < trackArray.length(); i++) {
                    AdInfo.AdTrackInfo trackInfo = new AdInfo.AdTrackInfo();
                    // A non-object element makes optJSONObject(i) return null, yet an AdTrackInfo
                    // is still parsed from it and added, so the list length always equals the
                    // array length.
                    trackInfo.parseJson(trackArray.optJSONObject(i));
                    adInfo.adTrackInfoList.add(trackInfo);
                }
            }
            adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
            adInfo.downloadSafeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
            adInfo.unDownloadConf.parseJson(json.optJSONObject(StringDecoder.decode("")));
            // optInt and optLong fall back to 0 when the key is missing or its value is not
            // numeric.
            adInfo.status = json.optInt(StringDecoder.decode(""));
            adInfo.progress = json.optInt(StringDecoder.decode(""));
            adInfo.soFarBytes = json.optLong(StringDecoder.decode(""));
            adInfo.totalBytes = json.optLong(StringDecoder.decode(""));
            adInfo.downloadFilePath = json.optString(StringDecoder.decode(""));
            // optString turns a JSON null into the text "null". This check maps that text, and any
            // genuine "null" string, to an empty string, and the same check follows each optString
            // below.
            if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
                adInfo.downloadFilePath = "";
            }
            adInfo.downloadId = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
                adInfo.downloadId = "";
            }
            adInfo.mStartDownloadTime = json.optLong(StringDecoder.decode(""));
            adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
            adInfo.adPreloadInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
            adInfo.adSplashInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adStyleInfo = new AdStyleInfo();
            adInfo.adStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            // A second, separate AdStyleInfo instance, filled from its own key lookup.
            adInfo.adStyleInfo2 = new AdStyleInfo();
            adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
            adInfo.adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
            adInfo.adRewardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.serverExt = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
                adInfo.serverExt = "";
            }
            adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
            adInfo.adStyleConfInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
            adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
            adInfo.adFeedInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
            adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.adProductInfo = new AdProductInfo();
            adInfo.adProductInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.ocpcActionType = json.optInt(StringDecoder.decode(""));
            adInfo.adMatrixInfo = new AdMatrixInfo();
            adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adInfo.trace = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adInfo.trace)) {
                adInfo.trace = "";
            }
        }
    }

    /**
     * When a json object is passed, this writes into it, so its existing keys stay unless
     * overwritten; when json is null it creates a new object. The object written to is returned.
     */
    public static JSONObject toJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adBaseInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.advertiserInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adConversionInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adMaterialInfo);
        // The track list is handed whole to JsonUtils.putValue rather than converted element by
        // element here.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.adTrackInfoList);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.downloadSafeInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.unDownloadConf);
        // Zero values are skipped because a missing key parses back as 0, so the round trip still
        // keeps the value: status 0 writes no key, and fromJson then sets status to 0 again.
        int intValue = adInfo.status;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        intValue = adInfo.progress;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        long longValue = adInfo.soFarBytes;
        if (longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), longValue);
        }
        longValue = adInfo.totalBytes;
        if (longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), longValue);
        }
        // Null and empty strings are both omitted. Either one parses back as an empty string, so a
        // null field becomes "" after a round trip.
        String text = adInfo.downloadFilePath;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.downloadFilePath);
        }
        text = adInfo.downloadId;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.downloadId);
        }
        longValue = adInfo.mStartDownloadTime;
        if (longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), longValue);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adPreloadInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adSplashInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adStyleInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adStyleInfo2);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adAggregateInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adRewardInfo);
        text = adInfo.serverExt;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.serverExt);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adStyleConfInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.fullScreenVideoInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adFeedInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adInsertScreenInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adProductInfo);
        intValue = adInfo.ocpcActionType;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        if (!(trace == null || trace.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.trace);
        }
        return json;
    }

    /**
     * Casts to AdInfo; passing any other JsonModel throws ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo) jsonModel, json);
    }

    /**
     * Uses the same cast as toJson; a null json leaves the model untouched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo) jsonModel, json);
    }
}
