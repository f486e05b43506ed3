/*
 * Holds one sampled event: its timestamp, page name, tag id, free-form extra text and sampling
 * ratio. It is filled through chained setters starting from create(), and toJson turns it into the
 * message of the logger event. Unset string fields stay null, and the ratio stays 0.0.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class EventInfo implements JsonConvertible {

    /**
     * 上报的时间戳
     */
    public long timestamp = System.currentTimeMillis();

    /**
     * 上报的页面名称
     */
    public String pageName;

    /**
     * Tag id
     */
    public String tagId;

    /**
     * 自定义字段
     */
    public String extra;

    /**
     * 采样率
     */
    public double ratio;

    /**
     * The timestamp is set when the object is built, not when it is later queued or sent.
     */
    public static EventInfo create() {
        return new EventInfo();
    }


    public final EventInfo setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final EventInfo setTagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

    public final EventInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public final EventInfo setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonHelper.putObject(json, StringDecoder.decode(""), ratio);
        // Adds the rounded inverse of the ratio. For example, 0.3 gives 3.33, which becomes 3. A
        // ratio of 0, the default when setRatio is never called, makes BigDecimal division throw
        // ArithmeticException here.
        JsonHelper.putObject(json, StringDecoder.decode(""), ReportUtils.reciprocal(ratio));
        JsonHelper.putValue(json, StringDecoder.decode(""), timestamp);
        JsonHelper.putValue(json, StringDecoder.decode(""), pageName);
        JsonHelper.putValue(json, StringDecoder.decode(""), tagId);
        JsonHelper.putValue(json, StringDecoder.decode(""), extra);
        return json;
    }
}
