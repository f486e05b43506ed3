/*
 * A NetworkPerfInfo can be passed, since it extends NetworkReportInfo.
 */
package com.kwad.sdk.core.network;

// Sends what was measured of a request (found through ServiceProvider).
public interface ReportService {
    void report(NetworkReportInfo info);
}
