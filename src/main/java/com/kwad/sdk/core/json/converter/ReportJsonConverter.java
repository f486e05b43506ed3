/*
 * Converts ReportData report records to and from org.json JSONObjects, one JSON entry per field,
 * with each key produced at call time by StringDecoder. On the way out, numeric fields equal to
 * zero, string fields that are null or empty, and a false replay flag are left out. A fixed group
 * of fields is written on every call, and three nested models are handed to JsonUtils.putModel. On
 * the way in, each handled field is overwritten from the object, so an absent key becomes 0, "",
 * false or null, which brings back the values the writer skipped. The interface methods cast the
 * generic JsonModel and forward to a static pair that can also be called directly; no state is
 * kept between calls.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models and threads. The static methods do
 * the work, and the instance methods exist only to meet the JsonParser2 contract.
 */
public final class ReportJsonConverter implements JsonParser2 {

    /**
     * Forwards to buildJson after a cast. Passing any JsonModel that is not a ReportData fails
     * with ClassCastException before anything is written.
     */
    @Override
    public final JSONObject toJson(JsonModel reportData, JSONObject jsonObject) {
        return buildJson((ReportData) reportData, jsonObject);
    }

    /**
     * Requires a non-null data, because the first check dereferences it. Returns the supplied
     * object when one is given, otherwise a new one. The order of the puts matches the order of
     * the reads in parseFields, which makes it easier to check that the two sides stay in step
     * when a field is added.
     */
    public static JSONObject buildJson( ReportData data, JSONObject jsonObject) {
        // Reusing the caller's object lets report fields be merged into JSON the caller already
        // holds. Keys this method never writes are left as they were.
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        // Zero counts as "not set" for numeric fields. For example, timestamp = 0 produces no
        // entry, and parseFields then reads the absent key back as 0 through optLong, so the value
        // still survives a round trip.
        if (data.timestamp != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.timestamp);
        }
        // Null and empty strings are both omitted. The reader turns an absent key into "", so a
        // null sessionId comes back as "" rather than null.
        if (data.sessionId != null && !data.sessionId.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sessionId);
        }
        if (data.eventTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.eventTime);
        }
        if (data.triggerTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.triggerTime);
        }
        // Applies the same zero-means-absent rule to an int field. The rule is identical whichever
        // primitive type the field has.
        if (data.playerState != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.playerState);
        }
        if (data.actionType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.actionType);
        }
        if (data.pageName != null && !data.pageName.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.pageName);
        }
        if (data.llsid != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.llsid);
        }
        // These two objects are passed without a null check, so what happens to a null value
        // depends on JsonUtils.putValue. The reader stores whatever optJSONObject returns,
        // including null.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.extraInfo);
        JsonUtils.putValue(result,StringDecoder.decode(""), data.extraParams);
        if (data.posId != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.posId);
        }
        if (data.contentType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.contentType);
        }
        if (data.realShowType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.realShowType);
        }
        if (data.photoId != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.photoId);
        }
        if (data.position != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.position);
        }
        if (data.showCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.showCount);
        }
        if (data.clickCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.clickCount);
        }
        if (data.stayDuration != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.stayDuration);
        }
        if (data.loadTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.loadTime);
        }
        if (data.blockDuration != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.blockDuration);
        }
        if (data.firstFrameTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.firstFrameTime);
        }
        if (data.playStartTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.playStartTime);
        }
        if (data.playEndTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.playEndTime);
        }
        if (data.playDuration != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.playDuration);
        }
        // Written even when zero. This matters because the reader supplies its own decoded default
        // when the key is absent. Leaving the entry out would let that default replace a stored
        // value on the next parse.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.contentSourceType);
        if (data.sourceType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sourceType);
        }
        if (data.entryPageSource != null && !data.entryPageSource.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.entryPageSource);
        }
        // The nested packages are serialised by JsonUtils.putModel. The reader always builds fresh
        // URLPackage instances for these keys, so any object identity is lost across a round trip.
        JsonUtils.putModel(result,StringDecoder.decode(""), data.urlPackage);
        JsonUtils.putModel(result,StringDecoder.decode(""), data.refererUrlPackage);
        if (data.orderId != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.orderId);
        }
        if (data.refererUrl != null && !data.refererUrl.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.refererUrl);
        }
        // Arrays are handed over unconditionally. An empty array and a missing array are therefore
        // told apart only by what putValue writes for each.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.exposeItems);
        JsonUtils.putValue(result,StringDecoder.decode(""), data.clickItems);
        // The count model goes through putModel like the URL packages. The reader rebuilds it as a
        // new ReportData.ReportCountInfo.
        JsonUtils.putModel(result,StringDecoder.decode(""), data.countInfo);
        if (data.likeCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.likeCount);
        }
        if (data.commentCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.commentCount);
        }
        // Like contentSourceType, this field and the two other defaulted int fields below are
        // always written, so the reader's default applies only to JSON from elsewhere.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.shareCount);
        if (data.status != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.status);
        }
        JsonUtils.putValue(result,StringDecoder.decode(""), data.retryCount);
        if (data.redirectUrl != null && !data.redirectUrl.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.redirectUrl);
        }
        if (data.errorMsg != null && !data.errorMsg.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.errorMsg);
        }
        JsonUtils.putValue(result,StringDecoder.decode(""), data.errorCode);
        if (data.creativeId != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.creativeId);
        }
        if (data.landingPage != null && !data.landingPage.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.landingPage);
        }
        // appInfo and trackUrls are passed as they are, with no null or empty check, mirroring the
        // unconditional reads of the same keys.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.appInfo);
        JsonUtils.putValue(result,StringDecoder.decode(""), data.trackUrls);
        if (data.downloadDuration != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.downloadDuration);
        }
        // pageType and playType are always written for the same reason as the other fields whose
        // reader has a decoded default.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.pageType);
        if (data.pageIndex != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.pageIndex);
        }
        if (data.pageCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.pageCount);
        }
        if (data.pageSize != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.pageSize);
        }
        JsonUtils.putValue(result,StringDecoder.decode(""), data.pageUrls);
        // Only true is written. The reader's optBoolean yields false for an absent key, so false
        // round-trips without an entry.
        if (data.isReplay) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.isReplay);
        }
        if (data.replayUrl != null && !data.replayUrl.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.replayUrl);
        }
        JsonUtils.putValue(result,StringDecoder.decode(""), data.playType);
        if (data.clickTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.clickTime);
        }
        if (data.closeTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.closeTime);
        }
        if (data.closeType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.closeType);
        }
        if (data.closeReason != null && !data.closeReason.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.closeReason);
        }
        // The feed fields are longs and follow the zero-means-absent rule. The matching reads use
        // optLong.
        if (data.feedRank != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.feedRank);
        }
        if (data.feedPosition != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.feedPosition);
        }
        if (data.feedCount != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.feedCount);
        }
        if (data.feedTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.feedTime);
        }
        if (data.feedSource != null && !data.feedSource.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.feedSource);
        }
        if (data.cardId != null && !data.cardId.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardId);
        }
        if (data.cardTime != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardTime);
        }
        if (data.cardDuration != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardDuration);
        }
        if (data.cardType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardType);
        }
        // cardItems and cardExtras are arrays and are always handed over, like the other array
        // fields.
        JsonUtils.putValue(result,StringDecoder.decode(""), data.cardItems);
        if (data.cardIndex != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardIndex);
        }
        JsonUtils.putValue(result,StringDecoder.decode(""), data.cardExtras);
        if (data.cardTitle != null && !data.cardTitle.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardTitle);
        }
        if (data.cardSubtitle != null && !data.cardSubtitle.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardSubtitle);
        }
        if (data.cardAction != null && !data.cardAction.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardAction);
        }
        if (data.cardTag != null && !data.cardTag.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardTag);
        }
        if (data.cardLabel != null && !data.cardLabel.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardLabel);
        }
        if (data.cardStatus != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardStatus);
        }
        if (data.cardExtra != null && !data.cardExtra.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardExtra);
        }
        if (data.cardSource != null && !data.cardSource.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.cardSource);
        }
        // The trace string follows the same null-or-empty skip. Its two int companions are skipped
        // at zero.
        if (data.trace != null && !data.trace.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.trace);
        }
        if (data.traceLevel != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.traceLevel);
        }
        if (data.traceFlag != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.traceFlag);
        }
        if (data.sdkVersion != null && !data.sdkVersion.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkVersion);
        }
        if (data.sdkBuild != null && !data.sdkBuild.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkBuild);
        }
        if (data.sdkChannel != null && !data.sdkChannel.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkChannel);
        }
        // The SDK numeric fields are omitted at zero and come back as 0 from optInt or optLong.
        if (data.sdkType != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkType);
        }
        if (data.sdkStart != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkStart);
        }
        if (data.sdkEnd != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkEnd);
        }
        if (data.sdkLatency != 0) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.sdkLatency);
        }
        // The last two string fields follow the same rule. A value that is null or "" is written
        // as nothing and read back as "".
        if (data.extraKeyA != null && !data.extraKeyA.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.extraKeyA);
        }
        if (data.extraKeyB != null && !data.extraKeyB.equals("")) {
            JsonUtils.putValue(result,StringDecoder.decode(""), data.extraKeyB);
        }
        // The returned reference is the caller's object when one was supplied, so callers that
        // passed their own object may ignore the result.
        return result;
    }

    /**
     * Forwards to parseFields after the same cast as toJson. A model of another type fails with
     * ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel reportData, JSONObject jsonObject) {
        parseFields((ReportData) reportData, jsonObject);
    }

    // String fields read as the text "null" from a JSON null are stored as empty strings.
    public static void parseFields(ReportData data, JSONObject jsonObject) {
        // A null object leaves every field of data as it was. By contrast, a non-null object
        // without a given key resets that field to its default.
        if (jsonObject == null) {
            return;
        }
        // optLong returns 0 for an absent key or for a value that org.json cannot coerce to a
        // number. That matches the writer leaving zero timestamps out.
        data.timestamp = jsonObject.optLong(StringDecoder.decode(""));
        data.sessionId = jsonObject.optString(StringDecoder.decode(""));
        // A genuine string value that happens to read "null" is indistinguishable from a JSON null
        // here, so it is cleared as well.
        if (JSONObject.NULL.toString().equals(data.sessionId)) {
            data.sessionId = "";
        }
        data.eventTime = jsonObject.optLong(StringDecoder.decode(""));
        data.triggerTime = jsonObject.optLong(StringDecoder.decode(""));
        data.playerState = jsonObject.optInt(StringDecoder.decode(""));
        // actionType is read with optLong while the neighbouring playerState uses optInt. Widening
        // or narrowing the field means changing the matching read.
        data.actionType = jsonObject.optLong(StringDecoder.decode(""));
        data.pageName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.pageName)) {
            data.pageName = "";
        }
        data.llsid = jsonObject.optLong(StringDecoder.decode(""));
        // optJSONObject gives null both when the key is missing and when the value is not an
        // object. The field is set to null in either case, dropping any earlier value.
        data.extraInfo = jsonObject.optJSONObject(StringDecoder.decode(""));
        data.extraParams = jsonObject.optJSONObject(StringDecoder.decode(""));
        data.posId = jsonObject.optLong(StringDecoder.decode(""));
        data.contentType = jsonObject.optInt(StringDecoder.decode(""));
        data.realShowType = jsonObject.optInt(StringDecoder.decode(""));
        data.photoId = jsonObject.optLong(StringDecoder.decode(""));
        data.position = jsonObject.optLong(StringDecoder.decode(""));
        data.showCount = jsonObject.optLong(StringDecoder.decode(""));
        data.clickCount = jsonObject.optLong(StringDecoder.decode(""));
        data.stayDuration = jsonObject.optLong(StringDecoder.decode(""));
        data.loadTime = jsonObject.optLong(StringDecoder.decode(""));
        data.blockDuration = jsonObject.optLong(StringDecoder.decode(""));
        data.firstFrameTime = jsonObject.optLong(StringDecoder.decode(""));
        data.playStartTime = jsonObject.optLong(StringDecoder.decode(""));
        data.playEndTime = jsonObject.optLong(StringDecoder.decode(""));
        data.playDuration = jsonObject.optLong(StringDecoder.decode(""));
        // The fallback is built by parsing a decoded string with new Integer before the lookup
        // runs. That parse happens on every call, even when the key is present, and a non-numeric
        // result would throw NumberFormatException.
        data.contentSourceType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.sourceType = jsonObject.optInt(StringDecoder.decode(""));
        data.entryPageSource = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.entryPageSource)) {
            data.entryPageSource = "";
        }
        // A new URLPackage replaces any earlier one on each parse. The argument is null when the
        // key is absent or not an object, and it is passed to URLPackage.parseJson unchanged.
        data.urlPackage = new URLPackage();
        data.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        data.refererUrlPackage = new URLPackage();
        data.refererUrlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        data.orderId = jsonObject.optLong(StringDecoder.decode(""));
        data.refererUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.refererUrl)) {
            data.refererUrl = "";
        }
        // Arrays are taken as the JSONArray instances held by the source object, so later edits to
        // that object's arrays show through these fields.
        data.exposeItems = jsonObject.optJSONArray(StringDecoder.decode(""));
        data.clickItems = jsonObject.optJSONArray(StringDecoder.decode(""));
        // The count model is always rebuilt, just as the URL packages are, and is given a possibly
        // null object.
        data.countInfo = new ReportData.ReportCountInfo();
        data.countInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // optInt narrows a numeric value to int. For example, 2.9 in the JSON becomes 2.
        data.likeCount = jsonObject.optInt(StringDecoder.decode(""));
        data.commentCount = jsonObject.optInt(StringDecoder.decode(""));
        // The three defaulted reads in this stretch each parse their fallback the same way as
        // contentSourceType, with the same exception risk on every call.
        data.shareCount = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.status = jsonObject.optInt(StringDecoder.decode(""));
        data.retryCount = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.redirectUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.redirectUrl)) {
            data.redirectUrl = "";
        }
        data.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.errorMsg)) {
            data.errorMsg = "";
        }
        data.errorCode = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        data.landingPage = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.landingPage)) {
            data.landingPage = "";
        }
        data.appInfo = jsonObject.optJSONObject(StringDecoder.decode(""));
        data.trackUrls = jsonObject.optJSONArray(StringDecoder.decode(""));
        data.downloadDuration = jsonObject.optLong(StringDecoder.decode(""));
        data.pageType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.pageIndex = jsonObject.optInt(StringDecoder.decode(""));
        data.pageCount = jsonObject.optInt(StringDecoder.decode(""));
        data.pageSize = jsonObject.optInt(StringDecoder.decode(""));
        data.pageUrls = jsonObject.optJSONArray(StringDecoder.decode(""));
        // optBoolean yields false for an absent key or a value it cannot read as a boolean. That
        // matches the writer emitting only true.
        data.isReplay = jsonObject.optBoolean(StringDecoder.decode(""));
        data.replayUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.replayUrl)) {
            data.replayUrl = "";
        }
        // playType uses the last of the decoded int defaults in this method.
        data.playType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        data.clickTime = jsonObject.optLong(StringDecoder.decode(""));
        data.closeTime = jsonObject.optLong(StringDecoder.decode(""));
        data.closeType = jsonObject.optInt(StringDecoder.decode(""));
        data.closeReason = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.closeReason)) {
            data.closeReason = "";
        }
        data.feedRank = jsonObject.optLong(StringDecoder.decode(""));
        data.feedPosition = jsonObject.optLong(StringDecoder.decode(""));
        data.feedCount = jsonObject.optLong(StringDecoder.decode(""));
        data.feedTime = jsonObject.optLong(StringDecoder.decode(""));
        data.feedSource = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.feedSource)) {
            data.feedSource = "";
        }
        // cardId is read as a string, so a numeric JSON value comes back as its text form through
        // optString.
        data.cardId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardId)) {
            data.cardId = "";
        }
        data.cardTime = jsonObject.optLong(StringDecoder.decode(""));
        data.cardDuration = jsonObject.optLong(StringDecoder.decode(""));
        data.cardType = jsonObject.optInt(StringDecoder.decode(""));
        data.cardItems = jsonObject.optJSONArray(StringDecoder.decode(""));
        // cardIndex is read as a long, while the other card counters here use optInt. Any change
        // to its width must be made on both sides.
        data.cardIndex = jsonObject.optLong(StringDecoder.decode(""));
        data.cardExtras = jsonObject.optJSONArray(StringDecoder.decode(""));
        data.cardTitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardTitle)) {
            data.cardTitle = "";
        }
        data.cardSubtitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardSubtitle)) {
            data.cardSubtitle = "";
        }
        data.cardAction = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardAction)) {
            data.cardAction = "";
        }
        data.cardTag = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardTag)) {
            data.cardTag = "";
        }
        data.cardLabel = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardLabel)) {
            data.cardLabel = "";
        }
        data.cardStatus = jsonObject.optInt(StringDecoder.decode(""));
        data.cardExtra = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardExtra)) {
            data.cardExtra = "";
        }
        data.cardSource = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.cardSource)) {
            data.cardSource = "";
        }
        // trace follows the null-text rule. Its level and flag read back as 0 when absent,
        // matching the writer's skip.
        data.trace = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.trace)) {
            data.trace = "";
        }
        data.traceLevel = jsonObject.optInt(StringDecoder.decode(""));
        data.traceFlag = jsonObject.optInt(StringDecoder.decode(""));
        data.sdkVersion = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.sdkVersion)) {
            data.sdkVersion = "";
        }
        data.sdkBuild = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.sdkBuild)) {
            data.sdkBuild = "";
        }
        data.sdkChannel = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.sdkChannel)) {
            data.sdkChannel = "";
        }
        // The SDK timing fields are longs and read back as 0 when absent, matching the writer's
        // skip at zero.
        data.sdkType = jsonObject.optInt(StringDecoder.decode(""));
        data.sdkStart = jsonObject.optLong(StringDecoder.decode(""));
        data.sdkEnd = jsonObject.optLong(StringDecoder.decode(""));
        data.sdkLatency = jsonObject.optLong(StringDecoder.decode(""));
        // extraKeyA and extraKeyB end the field list. Both get the same "null"-to-empty
        // conversion, which keeps them non-null after any parse of a non-null object.
        data.extraKeyA = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.extraKeyA)) {
            data.extraKeyA = "";
        }
        data.extraKeyB = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.extraKeyB)) {
            data.extraKeyB = "";
        }
    }
}
