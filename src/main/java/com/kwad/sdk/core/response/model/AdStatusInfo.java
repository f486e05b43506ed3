/*
 * Holds load and download status values for one ad; AdTemplate keeps one as mAdStatusInfo.
 */
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends BaseJsonParse {
    public boolean loadFromCache;
    public long loadDataTime;
    public long downloadFinishTime;
    public int downloadType;
    public long downloadSize;
    public int downloadStatus;
}
