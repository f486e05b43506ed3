package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

/**
 * A flat JSON-parsed record of every field a reward or fullscreen monitor event can carry. Each
 * report fills only the fields it needs, and the rest keep their Java defaults (0, false or null).
 */
public class RewardMonitorInfo extends BaseJsonParse {
    public int loadType;
    public int loadStatus;
    public int adCount;
    public long loadDataDuration;
    public long downloadDuration;
    /**
     * RewardMonitor sets this to the milliseconds between the start of the load and the callback.
     */
    public long totalDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long dataLoadInterval;
    public long dataDownloadInterval;
    public int adSceneType;
    public long renderDuration;
    public long currentDuration;
    public int pageStatus;
    public String subStage;
    public String launchFrom;
    public int rewardType;
    public int taskType;
    public int taskStep;
    public long posId;
    public int materialType;
    public String materialRenderType;
    public int operationType;
    public int tkRenderType;
    /**
     * RewardMonitor fills this with a RewardLoadCallbackType constant's name().
     */
    public String callbackType;
    public boolean enableRewardLayoutOptimise;
    public boolean enableFullscreenLayoutOptimise;
    public int rewardTaskType;
    public String interceptReason;
}
