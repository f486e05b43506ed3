/*
 * Copies RewardHelper.RewardInfo, one integer style plus nine text fields, between the object and
 * a JSONObject. On read each string goes through optString and a check that maps the text "null"
 * to "". So after parsing a non-null object, none of the nine strings is null or "null". On write
 * an int of 0 and a string that is null or empty are left out, which matches how a missing key
 * reads back as 0 or "". The JsonModel overrides cast and delegate, so only RewardInfo instances
 * may be passed to them.
 */
package com.kwad.sdk.core.json.converter;

import obfuscated.strings.codec.StringDecoder;

import com.kwad.components.ad.reward.RewardHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoJsonHelper implements JsonParser2 {
    public static void fromJson(RewardHelper.RewardInfo rewardInfo, JSONObject json) {
        // A null json makes this a no-op, and fields keep whatever they held, so strings that were
        // never parsed may still be null.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value that cannot be read as a number, and 0 is
        // the same value toJson treats as absent.
        rewardInfo.style = json.optInt(StringDecoder.decode(""));
        rewardInfo.title = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rewardInfo.title)) {
            rewardInfo.title = "";
        }
        rewardInfo.subtitle = json.optString(StringDecoder.decode(""));
        // Same null handling as for title, repeated for each remaining text field, so a server
        // value that is literally the word null also ends up as "".
        if (JSONObject.NULL.toString().equals(rewardInfo.subtitle)) {
            rewardInfo.subtitle = "";
        }
        rewardInfo.description = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.description)) {
            rewardInfo.description = "";
        }
        rewardInfo.highlightText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.highlightText)) {
            rewardInfo.highlightText = "";
        }
        rewardInfo.tipText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.tipText)) {
            rewardInfo.tipText = "";
        }
        rewardInfo.positiveText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.positiveText)) {
            rewardInfo.positiveText = "";
        }
        rewardInfo.negativeText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.negativeText)) {
            rewardInfo.negativeText = "";
        }
        rewardInfo.footerText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.footerText)) {
            rewardInfo.footerText = "";
        }
        rewardInfo.extraText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardInfo.extraText)) {
            rewardInfo.extraText = "";
        }
    }

    public static JSONObject toJson(RewardHelper.RewardInfo rewardInfo, JSONObject json) {
        // When json is given, fields are added to that object and it is returned; keys that are
        // not written here keep their old values in it, including keys for fields that are now 0
        // or empty.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (rewardInfo.style != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.style);
        }
        // Example: title "" and subtitle "Win" write only the subtitle key, and reading that JSON
        // back yields title "" again through optString.
        String title = rewardInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.title);
        }
        String subtitle = rewardInfo.subtitle;
        if (!(subtitle == null || subtitle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.subtitle);
        }
        String description = rewardInfo.description;
        if (!(description == null || description.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.description);
        }
        String highlightText = rewardInfo.highlightText;
        if (!(highlightText == null || highlightText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.highlightText);
        }
        String tipText = rewardInfo.tipText;
        if (!(tipText == null || tipText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.tipText);
        }
        String positiveText = rewardInfo.positiveText;
        if (!(positiveText == null || positiveText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.positiveText);
        }
        String negativeText = rewardInfo.negativeText;
        if (!(negativeText == null || negativeText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.negativeText);
        }
        String footerText = rewardInfo.footerText;
        if (!(footerText == null || footerText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.footerText);
        }
        String extraText = rewardInfo.extraText;
        if (!(extraText == null || extraText.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardInfo.extraText);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((RewardHelper.RewardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardHelper.RewardInfo) jsonModel, json);
    }
}
