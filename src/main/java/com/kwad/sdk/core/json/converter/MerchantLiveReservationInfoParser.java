/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON. It holds three strings, a
 * count, two display flags, a list of URL strings and a nested play-end card. Strings are read
 * with optString and a JSON null becomes empty; scalars use the opt getters. The list is rebuilt
 * from a JSON array, and the card is created fresh and parses its own sub-object. The writer skips
 * empty strings, a zero count and false flags, but always hands the list and the card to
 * JsonUtils.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationInfoParser implements JsonParser2 {
    public static void fillFromJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(""));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(""));
        // The list is replaced with an empty one before reading, so a missing or non-array key
        // gives an empty list instead of keeping an earlier one.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(StringDecoder.decode(""));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String in array order, so the array must hold only
                // strings; an element of any other type fails the cast.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(""));
        // The card is always newly created. When its sub-object is absent, parseJson receives the
        // null that optJSONObject returns.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String title = merchantLiveReservationInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the fields around it, the list goes to JsonUtils with no null or emptiness check,
        // so putValue decides how an empty or null list is written.
        JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(result, StringDecoder.decode(""), merchantLiveReservationInfo.displayBookCount);
        }
        // The card also goes to putModel with no check.
        JsonUtils.putModel(result, StringDecoder.decode(""), merchantLiveReservationInfo.playEndCard);
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }
}
