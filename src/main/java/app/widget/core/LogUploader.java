/*
 * Sends a string through a static report client and keeps the latest result on ReportClient for
 * later reads.
 */
package app.widget.core;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** Sends a log report through the report client's data report service; true when it was taken. */
public class LogUploader implements EventHook {
    public static LogUploader instance = null;
    public static ReportClient reportClient = null;

    public boolean upload(String content) {
        // If either static reference is unset, upload returns false without reporting.
        if (reportClient == null || reportClient.dataReportService == null) {
            return false;
        }
        DataReportResult result = reportClient.dataReportService.reportData(content);
        // The result is stored even when it is null or unsuccessful, and it replaces the previous
        // one.
        ReportClient.reportResult = result;
        return result != null && result.success;
    }
}
