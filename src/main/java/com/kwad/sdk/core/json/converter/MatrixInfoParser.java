/*
 * Maps an AdMatrixInfo.AdDataV2 to and from JSON: a list of TemplateData built from a JSON array,
 * followed by a long run of nested template models, each read from its own sub-object. Parsing
 * allocates every nested model up front and hands it the matching sub-object, leaving field-level
 * reading to each model's own parseJson. Serialization writes the list with putValue and every
 * nested model with putModel, in the same order as parsing. The JsonParser2 overrides cast the
 * generic model to AdDataV2 and delegate to the static pair.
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

/**
 * Has no fields, so a single instance can serve any number of models.
 */
public final class MatrixInfoParser implements JsonParser2 {
    /**
     * Fills every field of the target from jsonObject; a null jsonObject returns before any field
     * is touched, so the target keeps whatever it held.
     */
    public static void parseMatrixInfo(AdMatrixInfo.AdDataV2 target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced, not appended to, so parsing twice into the same target does not
        // duplicate entries; it stays empty when the array is missing.
        target.templateDataList = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            // Every array slot yields one TemplateData: optJSONObject gives null for a non-object
            // slot, yet an instance is still added, so an array of three entries with one string
            // produces a list of three.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // The null from a non-object slot goes straight to parseJson, so TemplateData's
                // own code decides what such an entry holds.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                target.templateDataList.add(templateData);
            }
        }
        // From here on each nested field gets a new instance before its sub-object is read, so a
        // key missing from the JSON still leaves a non-null model whose parseJson received null.
        target.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        target.bottomBannerInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        target.actionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        target.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // halfCardInfo and several later fields share the BaseMatrixTemplate type; only the key
        // passed to optJSONObject tells them apart, so swapping two keys here would swap their
        // contents without any error.
        target.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.halfCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.endCardInfo = new AdMatrixInfo.EndCardInfo();
        target.endCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        target.interstitialCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // feedInfo, adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo all use FeedInfo and
        // differ only by key.
        target.feedInfo = new AdMatrixInfo.FeedInfo();
        target.feedInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        target.feedTKCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        target.adUnionFeedLiveMediaInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        target.adUnionFeedLiveTemplateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.complianceCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.splashInfo = new AdMatrixInfo.SplashInfo();
        target.splashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        target.neoVideoInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        target.fullScreenInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.middleTKCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.actionBarTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.topBarTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        target.splashPlayCardTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        target.splashEndCardTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        target.topFloorTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        target.activityMiddlePageInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // confirmTKInfo, playendTKInfo, activityTKInfo and neoTKInfo are four more
        // BaseMatrixTemplate fields told apart only by key.
        target.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.confirmTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.playendTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.activityTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.neoTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        target.rewardVideoInteractInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        target.rewardVideoTaskInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        target.rewardWebTaskCloseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        target.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        target.pushTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        target.videoLiveTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        target.preLandingPageTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // Adding a field means edits in step: the allocation and read here, the matching putModel
        // in toMatrixJson, and the field itself.
        target.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        target.installedActivateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        target.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        // No read depends on another, so their order has no effect on the result; it is kept the
        // same as the order of writes in toMatrixJson.
        target.videoImageTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * Writes into the supplied JSONObject or a new one and returns it; unlike the scalar
     * converters, nothing is skipped by value here, and null fields go straight to JsonUtils.
     */
    public static JSONObject toMatrixJson(AdMatrixInfo.AdDataV2 target, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template list is handed to putValue as a whole, while each nested model below uses
        // putModel.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), target.templateDataList);
        // Each key here must be the same one the matching read in parseMatrixInfo uses, or the
        // data written will not be read back.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.bottomBannerInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.actionBarInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.aggregationCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.halfCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.endCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.interstitialCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.feedInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.feedTKCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.complianceCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.downloadConfirmCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.splashInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.neoVideoInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.fullScreenInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.middleTKCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.actionBarTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.topBarTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.splashPlayCardTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.splashEndCardTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.topFloorTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.activityMiddlePageInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.confirmTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.playendTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.activityTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.neoTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.rewardVideoInteractInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.rewardVideoTaskInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.merchantLiveReservationInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.pushTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.splashActionBarInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.videoLiveTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.preLandingPageTKInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.installedActivateInfo);
        // After a parse every nested field is non-null, but a target that was never parsed may
        // hold nulls, which reach putModel without a check in this method.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), target.videoImageTKInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not an AdDataV2.
        parseMatrixInfo((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Same cast as parseJson; the returned object is the one passed in when it was non-null.
        return toMatrixJson((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }
}
