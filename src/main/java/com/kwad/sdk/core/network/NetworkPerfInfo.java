/*
 * Extends NetworkReportInfo, so one object carries both the reported url, host and status and
 * these measurements, and can go to ReportService.report. requestType, result and errorCode are
 * ints starting at 0; localIp and traceTag start null.
 */
package com.kwad.sdk.core.network;

// A request's timings (ms; -1 where not measured), beside what NetworkReportInfo reports of it.
public class NetworkPerfInfo extends NetworkReportInfo {
    public int requestType;
    public long startTime = -1;
    public long waitResponseTime = -1;
    public long responseTime = -1;
    public long netResponseTime = -1;
    public long sendTime = -1;
    public long waitTime = -1;
    public long readTime = -1;
    public long connectTime = -1;
    public long dnsTime = -1;
    public int recommendAvgLatency;
    public int backupAvgLatency;
    public int otherAvgLatency;
    public String localIp;
    public String traceTag;
    public int result;
    public int errorCode;
}
