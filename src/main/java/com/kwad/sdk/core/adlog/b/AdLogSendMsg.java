/*
 * A chainable record of one ad-log send event, which AdLogSendReporter and AdLogReport2 build and
 * hand to CommercialLogger.
 */
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// The message of an ad-log report: its kind (1, 2 sent; 3-5 failures), the log's action, the
// calling step and, for a failure, its code and message; for a retried log, that it was one and how often.
public class AdLogSendMsg extends CommercialInfo {
    /**
     * AdLogReport2 uses 1 and 2 for success and failure, while the error methods of
     * AdLogSendReporter use 3, 4 and 5.
     */
    public int status;
    public int actionType;
    public String callerStack;
    /**
     * Both retry fields stay 0 unless AdLogSendReporter.report is given a queue item; it then sets
     * retry to 1 and copies the item's retryCount.
     */
    public int retry;
    public int retryCount;

    public static AdLogSendMsg create() {
        return new AdLogSendMsg();
    }

    public AdLogSendMsg setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLogSendMsg setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdLogSendMsg setCallerStack(String callerStack) {
        this.callerStack = callerStack;
        return this;
    }

    /**
     * cC and dl store the code and message through setters inherited from CommercialInfo.
     */
    public AdLogSendMsg cC(int errorCode) {
        setErrorCode(errorCode);
        return this;
    }

    public AdLogSendMsg dl(String errorMsg) {
        setErrorMsg(errorMsg);
        return this;
    }

    public AdLogSendMsg setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public AdLogSendMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogSendMsg bX(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
