/*
 * Converts an ActionInfo to and from a JSONObject: two integers and two strings, each under its
 * own key from StringDecoder.decode. The read and write sides mirror each other, because toJson
 * leaves out a field that is 0, null or empty, and fromJson reads a missing key back as 0 or "".
 * The JsonModel overrides cast to ActionInfo and delegate, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import obfuscated.strings.codec.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.ActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionInfoJsonHelper implements JsonParser2 {
    /**
     * A null json returns at once and leaves every field of actionInfo as it was; optInt gives 0
     * for a missing key or a value that cannot be read as a number.
     */
    public static void fromJson(ActionInfo actionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        actionInfo.actionName = json.optString(StringDecoder.decode(""));
        // optString gives "" for a missing key, and this check turns both a JSON null and the
        // literal text "null" into "".
        if (JSONObject.NULL.toString().equals(actionInfo.actionName)) {
            actionInfo.actionName = "";
        }
        actionInfo.actionType = json.optInt(StringDecoder.decode(""));
        actionInfo.actionCode = json.optInt(StringDecoder.decode(""));
        actionInfo.actionPayload = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(actionInfo.actionPayload)) {
            actionInfo.actionPayload = "";
        }
    }

    public static JSONObject toJson(ActionInfo actionInfo, JSONObject json) {
        // When the caller passes an object, entries are added to it and that same instance is
        // returned; only a null argument gets a fresh object.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        String actionName = actionInfo.actionName;
        if (!(actionName == null || actionName.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), actionInfo.actionName);
        }
        if (actionInfo.actionType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), actionInfo.actionType);
        }
        if (actionInfo.actionCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), actionInfo.actionCode);
        }
        String actionPayload = actionInfo.actionPayload;
        if (!(actionPayload == null || actionPayload.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), actionInfo.actionPayload);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ActionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ActionInfo) jsonModel, json);
    }
}
