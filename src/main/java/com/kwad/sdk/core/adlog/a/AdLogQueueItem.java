/*
 * One queued ad log, with its send target, extra JSON, message, creation time and retry count. The
 * setters return this, so AdLogRetryQueue.enqueue can build and update an item in one chained
 * expression.
 */
package com.kwad.sdk.core.adlog.a;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class AdLogQueueItem {
    public com.kwad.sdk.core.adlog.c.AdLogInfo adLogInfo;
    public JSONObject extraJson;
    public String url;

    /**
     * Milliseconds from System.currentTimeMillis at creation; pollForRetry measures the item's age
     * from this value to decide whether it has expired.
     */
    public long createTime;

    /**
     * Starts at 0 and is raised by pollForRetry each time the item is taken for a retry. enqueue
     * drops the item once this reaches the configured maxRetryCount.
     */
    public int retryCount;

    public int eventType;

    public String message;

    public static AdLogQueueItem create(){
        return new AdLogQueueItem();
    }

    /**
     *
     * @param createTime 创建时间
     * @return this
     */
    public final AdLogQueueItem setCreateTime(final long createTime){
        this.createTime = createTime;
        return this;
    }

    /**
     *
     * @param adLogInfo 广告信息
     * @return this
     */
    public final AdLogQueueItem setAdLogInfo(final com.kwad.sdk.core.adlog.c.AdLogInfo adLogInfo){
        this.adLogInfo = adLogInfo;
        return this;
    }

    /**
     *
     * @param eventType 事件类型
     * @return this
     */
    public final AdLogQueueItem setEventType(final int eventType){
        this.eventType = eventType;
        return this;
    }

    /**
     *
     * @param url 上报地址
     * @return this
     */
    public final AdLogQueueItem setUrl(final String url){
        this.url = url;
        return this;
    }

    /**
     *
     * @param message 上报报文
     * @return this
     */
    public final AdLogQueueItem setMessage(final String message){
        this.message = message;
        return this;
    }

    /**
     *
     * @param extraJson 上报附加json
     * @return this
     */
    public final AdLogQueueItem setExtraJson(final JSONObject extraJson){
        this.extraJson = extraJson;
        return this;
    }

    /**
     *
     * @return 日志字符串
     */
    @Override
    @NonNull
    public final String toString() {
        // Reads adLogInfo.actionType, so adLogInfo must be set before the item is printed or
        // logged. The message is appended as it is, and a null message prints as null.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        StringBuilderUtil.append(sb, adLogInfo.actionType, "");
        StringBuilderUtil.append(sb, retryCount, "");
        StringBuilderUtil.append(sb, eventType, "");
        sb.append(message);
        sb.append('}');
        return sb.toString();
    }
}
