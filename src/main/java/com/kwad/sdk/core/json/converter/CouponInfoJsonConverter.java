/*
 * Moves a coupon display model between JSON and nine string fields, covering its texts and its
 * fetch start and end times. Each field is read with optString and has a JSON null turned into an
 * empty string. When written, a field is left out if it is null or empty, so an empty field
 * survives a round trip as empty. The interface methods cast the generic model and call the static
 * pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponInfoJsonConverter implements JsonParser2 {
    /**
     * Does nothing when the JSON is null; otherwise every one of the nine fields is overwritten,
     * with an absent key giving "".
     */
    public static void parseCouponInfo(CouponInfo couponInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        couponInfo.displayName = jsonObject.optString(StringDecoder.decode(""));
        // The same null check follows each read: a value that reads back as the text "null"
        // becomes "", so later code sees one unset form instead of two.
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // The fetch times are kept as the raw strings from the JSON; no date or number parsing
        // happens here.
        couponInfo.startFetchTime = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it so the caller can chain
     * or nest the result.
     */
    public static JSONObject toCouponInfoJson(CouponInfo couponInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty; for example, a coupon
        // whose only set field is displayTitle produces an object with a single key.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.displayDiscount);
        }
        // The times are written back as the same strings that were read, so their format is
        // whatever the incoming JSON used.
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.startFetchTime);
        }
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), couponInfo.endFetchTime);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model, so passing any type other than CouponInfo throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCouponInfo((CouponInfo) jsonModel, jsonObject);
    }

    /**
     * Casts the generic model and delegates, returning the object that toCouponInfoJson filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCouponInfoJson((CouponInfo) jsonModel, jsonObject);
    }
}
