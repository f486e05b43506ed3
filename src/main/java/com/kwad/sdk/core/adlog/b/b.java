package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// The message of an ad-log queue event: which step of the queue it was, the queue's size and the
// delay, the queued log's action, retries, event and message, and a value of the queue's config.
public class b extends CommercialInfo {
    public int status;
    public int cacheSize;
    public long delay;
    public int actionType;
    public int retryCount;
    public int eventType;
    public String message;
    public int configValue;

    public static b Ct() {
        return new b();
    }

    public b cs(int status) {
        this.status = status;
        return this;
    }

    public b cx(int cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public b an(long delay) {
        this.delay = delay;
        return this;
    }

    public b ct(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public b cu(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public b cv(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public b dj(String message) {
        this.message = message;
        return this;
    }

    public b cw(int configValue) {
        this.configValue = configValue;
        return this;
    }

    public b bW(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
