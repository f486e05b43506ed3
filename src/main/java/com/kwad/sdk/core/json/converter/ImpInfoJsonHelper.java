/*
 * Maps ImpInfo's scene ids, slot size, bid floor, text fields and nested URLPackage between the
 * object and a JSONObject. fillFromJson reassigns every listed field, using 0 or an empty string
 * when a key is missing. buildJson writes a key only when its field differs from that default, so
 * a field that buildJson leaves out reads back as the same default. The nested URLPackage is
 * parsed by its own parseJson and written back through JsonUtils.putModel. parseJson and toJson
 * cast the JsonModel and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImpInfoJsonHelper implements JsonParser2 {

    /**
     * A null JSONObject leaves obj untouched. Otherwise each field is reassigned, so values from
     * earlier parsing don't survive for keys the JSON lacks.
     */
    public static void fillFromJson(ImpInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt return 0 for a missing key or a value that can't be read as a number.
        // org.json also converts numeric strings, so "12" becomes 12.
        obj.pageScene = jsonObject.optLong(StringDecoder.decode(""));
        obj.subPageScene = jsonObject.optLong(StringDecoder.decode(""));
        // optString gives an empty string when the key is missing. The check below also maps a
        // genuine string value of "null" to empty, since it can't be told apart from a JSON null.
        obj.sdkExtraData = jsonObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(obj.sdkExtraData)) {
            obj.sdkExtraData = "";
        }
        obj.posId = jsonObject.optLong(StringDecoder.decode(""));
        obj.entryScene = jsonObject.optLong(StringDecoder.decode(""));
        obj.adNum = jsonObject.optInt(StringDecoder.decode(""));
        obj.action = jsonObject.optInt(StringDecoder.decode(""));
        obj.width = jsonObject.optInt(StringDecoder.decode(""));
        obj.height = jsonObject.optInt(StringDecoder.decode(""));
        obj.cpmBidFloor = jsonObject.optLong(StringDecoder.decode(""));
        obj.adStyle = jsonObject.optInt(StringDecoder.decode(""));
        // A fresh URLPackage replaces any earlier one whether or not the nested object exists.
        // optJSONObject returns null when the key is missing or its value isn't an object, and
        // that null is passed on to URLPackage.parseJson.
        obj.urlPackage = new URLPackage();
        obj.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // The same null-to-empty cleanup is applied to each string field that follows.
        obj.promoteId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.promoteId)) {
            obj.promoteId = "";
        }
        obj.comment = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.comment)) {
            obj.comment = "";
        }
        obj.backUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.backUrl)) {
            obj.backUrl = "";
        }
        obj.userCommRateBuying = jsonObject.optLong(StringDecoder.decode(""));
        obj.userCommRateSharing = jsonObject.optLong(StringDecoder.decode(""));
        obj.screenOrientation = jsonObject.optInt(StringDecoder.decode(""));
        obj.extraData = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.extraData)) {
            obj.extraData = "";
        }
    }

    /**
     * Adds keys to the caller's JSONObject when one is given and returns that same instance; a new
     * object is made only for null.
     */
    public static JSONObject buildJson(ImpInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Numeric fields are skipped when 0. For example, width 0 with height 720 writes only the
        // height key, and fillFromJson then gets width 0 back from the missing key.
        if (obj.pageScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.pageScene);
        }
        if (obj.subPageScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.subPageScene);
        }
        // Strings are written only when non-null and non-empty. A null field is omitted and comes
        // back as an empty string after parsing.
        if (obj.sdkExtraData != null && !obj.sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.sdkExtraData);
        }
        if (obj.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.posId);
        }
        if (obj.entryScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.entryScene);
        }
        if (obj.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.adNum);
        }
        if (obj.action != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.action);
        }
        if (obj.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.width);
        }
        if (obj.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.height);
        }
        if (obj.cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.cpmBidFloor);
        }
        if (obj.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.adStyle);
        }
        // Unlike the other fields, urlPackage goes to JsonUtils.putModel with no null or default
        // check of its own.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), obj.urlPackage);
        if (obj.promoteId != null && !obj.promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.promoteId);
        }
        if (obj.comment != null && !obj.comment.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.comment);
        }
        if (obj.backUrl != null && !obj.backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.backUrl);
        }
        if (obj.userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.userCommRateBuying);
        }
        if (obj.userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.userCommRateSharing);
        }
        if (obj.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.screenOrientation);
        }
        if (obj.extraData != null && !obj.extraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.extraData);
        }
        return jsonObject;
    }

    /**
     * Casts without checking, so a JsonModel of another type throws ClassCastException; toJson
     * below does the same.
     */
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((ImpInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((ImpInfo) object, jsonObject);
    }
}
