/*
 * A report event's fields, turned into JSON by the toJson inherited from BaseJsonParse, which
 * ReportManager calls on a worker thread. Fields are public and mutable; unset ones keep Java's
 * defaults of 0, false or null.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportData extends BaseJsonParse {
    // Which video player was made and why (PlayerFactory's bit flags).
    public int playerState;

    public ReportData() {
    }

    /**
     * Sets only actionType; everything else, timestamp included, stays at its default until the
     * caller fills it.
     */
    public ReportData(long actionType) {
        this.actionType = actionType;
    }

    /**
     * ReportManager.report overwrites this with the current time, so a value set by the caller is
     * lost.
     */
    public long timestamp;
    public String sessionId;
    public long eventTime;
    public long triggerTime;
    public long actionType;
    public String pageName;
    public long llsid;
    /**
     * These hold org.json objects by reference; changing one after report() is called can change
     * what is later serialized, since toJson runs on another thread.
     */
    public JSONObject extraInfo;
    public JSONObject extraParams;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long showCount;
    public long clickCount;
    public long stayDuration;
    public long loadTime;
    public long blockDuration;
    public long firstFrameTime;
    public long playStartTime;
    public long playEndTime;
    public long playDuration;
    public int contentSourceType;
    public int sourceType;
    public String entryPageSource;
    /**
     * urlPackage and refererUrlPackage are separate URLPackage references; neither is filled from
     * the other here.
     */
    public URLPackage urlPackage;
    public URLPackage refererUrlPackage;
    public long orderId;
    public String refererUrl;
    public JSONArray exposeItems;
    public JSONArray clickItems;
    /**
     * countInfo is a nested BaseJsonParse model and stays null unless set.
     */
    public ReportData.ReportCountInfo countInfo;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public int status;
    public int retryCount;
    public String redirectUrl;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String landingPage;
    public JSONObject appInfo;
    public JSONArray trackUrls;
    public long downloadDuration;
    public int pageType;
    public int pageIndex;
    public int pageCount;
    public int pageSize;
    public JSONArray pageUrls;
    public boolean isReplay;
    public String replayUrl;
    public int playType;
    public long clickTime;
    public long closeTime;
    public int closeType;
    public String closeReason;
    public long feedRank;
    public long feedPosition;
    public long feedCount;
    public long feedTime;
    public String feedSource;
    public String cardId;
    public long cardTime;
    public long cardDuration;
    public int cardType;
    public JSONArray cardItems;
    public long cardIndex;
    public JSONArray cardExtras;
    public String cardTitle;
    public String cardSubtitle;
    public String cardAction;
    public String cardTag;
    public String cardLabel;
    public int cardStatus;
    public String cardExtra;
    public String cardSource;
    public String trace;
    public int traceLevel;
    public int traceFlag;
    public String sdkVersion;
    public String sdkBuild;
    public String sdkChannel;
    public int sdkType;
    public long sdkStart;
    public long sdkEnd;
    public long sdkLatency;
    public String extraKeyA;
    public String extraKeyB;

    /**
     * Success and failure counts, both ints and 0 by default.
     */
    public static class ReportCountInfo extends BaseJsonParse {
        public int successCount;
        public int failCount;
    }
}
