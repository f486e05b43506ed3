/*
 * Its fields default to null and 0; NetworkPerfInfo inherits them, and ReportService.report
 * accepts this type.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.model.BaseReportInfo;

// What is reported of a request: its URL, host, server address, HTTP status, and whether it failed.
public class NetworkReportInfo extends BaseReportInfo {
    public String url;
    public String host;
    public String serverAddress;
    public int httpCode;
    public int errorFlag;
}
