/*
 * Public fields logged for one feed ad page. They hold status, ad count, load, resource, render
 * and convert timings, the render type used and expected, a message, AB params and the callback
 * type. A list of materials gives each one's type, URL and creative.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class FeedPageInfo extends BaseJsonParse {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedPageInfo.MaterialInfo> materialInfoList;

    public static class MaterialInfo extends BaseJsonParse {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
