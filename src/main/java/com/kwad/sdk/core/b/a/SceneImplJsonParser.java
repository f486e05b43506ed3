/*
 * Converts a SceneImpl to and from a JSONObject, including its four nested models. On read, each
 * nested model is a new instance filled from the matching sub-object through its own parseJson.
 * Scalar fields use opt getters with 0 or "" defaults. On write, the nested models are always
 * passed to JsonUtils.putJsonModel, while scalars are written only when non-zero or non-empty. The
 * JsonParser2 overrides cast the JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SceneImplJsonParser implements JsonParser2 {
    /**
     * Returns at once on a null jSONObject, keeping every existing field, including the nested
     * models.
     */
    public static void readFromJson(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh URLPackage replaces the old one even when the key is missing, so earlier nested
        // state is always discarded on a non-null read.
        sceneImpl.urlPackage = new URLPackage();
        // optJSONObject returns null when the key is missing or is not an object; what parseJson
        // then does is up to the nested model.
        sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        // posId and entryScene fall back to 0 when their keys are missing or non-numeric.
        sceneImpl.posId = jSONObject.optLong(StringDecoder.decode(""));
        sceneImpl.entryScene = jSONObject.optLong(StringDecoder.decode(""));
        sceneImpl.adNum = jSONObject.optInt(StringDecoder.decode(""));
        sceneImpl.action = jSONObject.optInt(StringDecoder.decode(""));
        sceneImpl.width = jSONObject.optInt(StringDecoder.decode(""));
        sceneImpl.height = jSONObject.optInt(StringDecoder.decode(""));
        sceneImpl.adStyle = jSONObject.optInt(StringDecoder.decode(""));
        sceneImpl.screenOrientation = jSONObject.optInt(StringDecoder.decode(""));
        // The label, splash and native extras follow the same pattern: new instance first, then
        // parse the sub-object. They must be created before parseJson is called on them.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        sceneImpl.promoteId = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as "null"; the text is reset to "" here and for each
        // string field below.
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        sceneImpl.userCommRateBuying = jSONObject.optLong(StringDecoder.decode(""));
        sceneImpl.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(""));
        sceneImpl.backUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it; sceneImpl must be
     * non-null.
     */
    public static JSONObject writeToJson(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested URLPackage is handed over with no zero or empty guard, unlike the scalar
        // fields.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), sceneImpl.urlPackage);
        // Numeric fields at 0 are omitted. For example, width 0 and height 0 add no keys and read
        // back as 0.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.screenOrientation);
        }
        // The three other nested models are also written unconditionally, in the same order
        // readFromJson reads them.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), sceneImpl.mKsAdLabel);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), sceneImpl.splashExtraData);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), sceneImpl.nativeAdExtraData);
        // A null or "" string writes nothing and reads back as "".
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.bidResponse);
        }
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneImpl.bidResponseV2);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException unless jsonModel is a SceneImpl.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SceneImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SceneImpl) jsonModel, jSONObject);
    }
}
