/*
 * The record of one main-thread block that BlockMonitor fills in and logs as JSON; BlockStackItem
 * holds one sampled stack.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class BlockEvent extends BaseJsonParse {
    /**
     * Milliseconds of uptime from posting the probe task to the moment it ran, as BlockMonitor
     * sets it.
     */
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.BlockStackItem> stackTraceSample;

    public static class BlockStackItem extends BaseJsonParse {
        public long blockTime;
        public int repeatCount;
        public boolean isAnr;
        public String stackTrace;
        public long timestamp;
    }
}
