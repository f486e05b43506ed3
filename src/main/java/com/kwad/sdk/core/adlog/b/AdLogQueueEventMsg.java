/*
 * A chainable record that AdLogQueueReporter fills for each queue step and passes to
 * CommercialLogger as an event's message.
 */
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// The message of an ad-log queue event: which step of the queue it was, the queue's size and the
// delay, the queued log's action, retries, event and message, and a value of the queue's config.
public class AdLogQueueEventMsg extends CommercialInfo {
    /**
     * Step codes as AdLogQueueReporter sets them: 1 entering, 2 added, 3 retries used up, 4
     * polled, 5 retrying, 6 expired, 7 overflow.
     */
    public int status;
    /**
     * The queue size at the moment of the step: taken before any change when entering, and after
     * the add or removal otherwise.
     */
    public int cacheSize;
    /**
     * Milliseconds since the item was created; set only for steps 5 and 6 and left at 0 otherwise.
     */
    public long delay;
    public int actionType;
    public int retryCount;
    public int eventType;
    public String message;
    /**
     * AdLogQueueReporter fills this with the config's maxCacheSize.
     */
    public int configValue;

    public static AdLogQueueEventMsg create() {
        return new AdLogQueueEventMsg();
    }

    public AdLogQueueEventMsg setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLogQueueEventMsg setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public AdLogQueueEventMsg setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public AdLogQueueEventMsg setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdLogQueueEventMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogQueueEventMsg setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public AdLogQueueEventMsg setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdLogQueueEventMsg setConfigValue(int configValue) {
        this.configValue = configValue;
        return this;
    }

    public AdLogQueueEventMsg bW(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
