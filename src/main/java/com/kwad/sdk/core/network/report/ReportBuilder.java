/*
 * Every recording and setter method returns a ReportBuilder so calls can be chained, and report()
 * ends the chain and returns nothing. The interface itself fixes no call order; that belongs to
 * each implementation.
 */
package com.kwad.sdk.core.network.report;

// Records one request's timings and outcome as it runs, then reports them.
public interface ReportBuilder {
    ReportBuilder startTiming();

    ReportBuilder recordWaitDuration();

    ReportBuilder markSendEnd();

    ReportBuilder recordSendSpan();

    ReportBuilder recordResponseSpan();

    ReportBuilder markReadStart();

    ReportBuilder markReadEnd();

    ReportBuilder setPayloadSize(long value);

    ReportBuilder setHttpStatus(int code);

    ReportBuilder setSpecialType(int type);

    ReportBuilder setResult(int code);

    ReportBuilder setErrorCode(int code);

    ReportBuilder setRequestUrl(String url);

    ReportBuilder setRequestHost(String url);

    ReportBuilder setRequestError(String message);

    ReportBuilder setRequestIp(String ip);

    ReportBuilder setRequestTag(String tag);

    void report();
}
