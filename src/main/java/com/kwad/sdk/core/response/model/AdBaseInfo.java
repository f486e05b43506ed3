/*
 * Not the nested AdInfo.AdBaseInfo: inside AdInfo the simple name means the nested class, which
 * holds creativeId.
 */
package com.kwad.sdk.core.response.model;

public class AdBaseInfo extends BaseJsonParse {
    public long posId;
    public int sourceType;
    public boolean cacheEnabled;
    public long expireTime;
    public int materialType;
    public int retryCount;
}
