/*
 * Settings that AdLogRetryQueue reads once when it is built. expireSeconds is in seconds and is
 * multiplied by 1000 before it is compared with ages in milliseconds.
 */
package com.kwad.sdk.core.adlog.a;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogQueueConfig extends BaseJsonParse {
    public boolean enabled;
    public int maxRetryCount;
    public long expireSeconds;
    public int maxCacheSize;
}
