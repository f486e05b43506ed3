/*
 * A flat JSON-parsed record for splash monitor events. It covers preload and cache checks, load
 * and render timings, and the creative, template and interaction details of the ad shown. Each
 * report fills only the fields it needs, and the rest stay at 0, false or null.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class SplashMonitorInfo extends BaseJsonParse {
    public int status;
    public int type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    /**
     * The list fields stay null unless a report sets them.
     */
    public List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public List<String> creativeIds;
    public List<String> preloadIds;
    public long posId;
    public int viewSource;
    public List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    /**
     * These timeout flags record whether rotate composition ran past its limit; isWebTimeout does
     * the same for web loading.
     */
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
}
