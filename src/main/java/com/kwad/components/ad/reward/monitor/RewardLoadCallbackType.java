/*
 * RewardMonitor.reportCallback logs each constant by its name(), so renaming a constant changes
 * the value that reaches the log.
 */
package com.kwad.components.ad.reward.monitor;

// Which load callback of a reward video the monitor is told of: before and after the app's
// listener hears of loaded data, of a cached video, or of an error.
public enum RewardLoadCallbackType {
    LOAD_SUCCESS_BEFORE,
    LOAD_SUCCESS,
    LOAD_CACHE_SUCCESS_BEFORE,
    LOAD_CACHE_SUCCESS,
    LOAD_ERROR
}
