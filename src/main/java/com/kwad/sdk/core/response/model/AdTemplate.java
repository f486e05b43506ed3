/*
 * Describes one ad as it is loaded and shown. It mixes values a converter may fill from JSON with
 * runtime state kept on the same object, such as player status, click times, cache and install
 * flags. Nested models (AdStatusInfo, AdVideoPreCacheConfig, the AdInfo list) hang off it, and
 * createAdResultData wraps it in an AdResultData.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

public class AdTemplate extends BaseJsonParse {
    /**
     * A String field beside the parsed fields; nothing here keeps it in step with them.
     */
    public String mOriginJString;
    // Where the installing of the ad's app was started from.
    public String installFrom;
    public long posId;
    public int adStyle;
    public int type;
    public int contentType;
    /**
     * Like all fields here, null until set; code that reads it must check for null.
     */
    public List<AdInfo> adInfoList;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public SceneImpl mAdScene;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public boolean converted;
    public boolean fromCache;
    public long loadDataTime;
    public long showStartTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    /**
     * AdStatusInfo repeats names such as loadDataTime and downloadType from this class, so the two
     * copies can differ.
     */
    public AdStatusInfo mAdStatusInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;

    // This template alone, as a request's result.
    public AdResultData createAdResultData() {
        // The result's list holds this very object, not a copy, so later changes to this template
        // show through the result.
        AdResultData data = new AdResultData();
        data.adTemplateList.add(this);
        return data;
    }
}
