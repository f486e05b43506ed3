/*
 * A flat holder of eleven fields: a name, six ints and four longs, none checked here. For
 * instance, nothing keeps corePoolSize at or below maxPoolSize.
 */
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ThreadConfig extends BaseJsonParse {
    public String threadName;
    public int priority;
    public int corePoolSize;
    public int maxPoolSize;
    public int queueSize;
    public long delay;
    public long startDelay;
    public long interval;
    public int threadCount;
    public long idleTime;
    public int stackSize;
}
