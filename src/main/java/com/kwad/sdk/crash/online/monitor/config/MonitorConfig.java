/*
 * Wraps a single MonitorRule, the type BlockMonitor.start reads its switch and threshold from.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class MonitorConfig extends BaseJsonParse {
    public MonitorRule monitorRule;
}
