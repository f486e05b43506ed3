/*
 * Converts an AdLabelImpl to and from org.json objects using keys from StringDecoder.decode.
 * fromJson reads two ints, five strings and one long with opt* getters, which default to 0 or an
 * empty string. toJson writes into the given or a new object, skipping zeros and null or empty
 * strings, so the parsed defaults restore them on the next read. The instance methods cast the
 * generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLabelImplParser implements JsonParser2 {
    /**
     * A null json leaves every field as it was.
     */
    public static void fromJson(AdLabelImpl adLabelImpl, JSONObject json) {
        if (json != null) {
            adLabelImpl.thirdAge = json.optInt(StringDecoder.decode(""));
            adLabelImpl.thirdGender = json.optInt(StringDecoder.decode(""));
            adLabelImpl.thirdInterest = json.optString(StringDecoder.decode(""));
            // optString returns "null" for a JSON null; this and the checks below turn that text,
            // or a literal "null" string, into "".
            if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
                adLabelImpl.thirdInterest = "";
            }
            adLabelImpl.prevTitle = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
                adLabelImpl.prevTitle = "";
            }
            adLabelImpl.postTitle = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
                adLabelImpl.postTitle = "";
            }
            adLabelImpl.historyTitle = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
                adLabelImpl.historyTitle = "";
            }
            adLabelImpl.channel = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
                adLabelImpl.channel = "";
            }
            // optLong yields 0 when the key is missing or its value is not numeric.
            adLabelImpl.cpmBidFloor = json.optLong(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero age is left out because a missing key parses back as 0, which gives the same
        // value after a round trip.
        int intValue = adLabelImpl.thirdAge;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        intValue = adLabelImpl.thirdGender;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        // A null interest is not written, so it reads back as "" rather than null.
        String text = adLabelImpl.thirdInterest;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLabelImpl.thirdInterest);
        }
        text = adLabelImpl.prevTitle;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLabelImpl.prevTitle);
        }
        text = adLabelImpl.postTitle;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLabelImpl.postTitle);
        }
        text = adLabelImpl.historyTitle;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLabelImpl.historyTitle);
        }
        text = adLabelImpl.channel;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLabelImpl.channel);
        }
        long longValue = adLabelImpl.cpmBidFloor;
        if (longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), longValue);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Casts to AdLabelImpl; passing any other JsonModel throws ClassCastException.
        return toJson((AdLabelImpl) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdLabelImpl) jsonModel, json);
    }
}
