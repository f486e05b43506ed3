/*
 * Two int sizes and a long interval, all 0 until set; nothing keeps coreSize at or below maxSize.
 */
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ThreadPoolConfig extends BaseJsonParse {
    public int coreSize;
    public int maxSize;
    public long interval;
}
