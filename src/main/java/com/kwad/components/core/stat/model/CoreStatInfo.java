/*
 * JSON model of a named, timed stat: start, end, interval and extra text.
 */
package com.kwad.components.core.stat.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CoreStatInfo extends BaseJsonParse {
    public String name;
    public long startTime;
    public long endTime;
    public long interval;
    public String extra;
}
