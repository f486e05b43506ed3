/*
 * Lazily created singleton that builds Alipay RPC service proxies for bug tracking and data
 * reporting. Both proxies share one RPC factory and one configuration that carries the given URL.
 */
package app.widget.core;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportClient implements Marker13 {
    public static ReportClient instance = null;
    public static DataReportResult reportResult = null;
    public com.alipay.android.phone.mrpc.core.w rpcFactory = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ReportClient(Context context, String url) {
        com.alipay.android.phone.mrpc.core.aa config = new com.alipay.android.phone.mrpc.core.aa();
        // The URL is set on the configuration before either service is created, so both proxies
        // target it.
        config.a(url);
        h factory = new h(context);
        this.rpcFactory = factory;
        this.bugTrackService = factory.a(BugTrackMessageService.class, config);
        this.dataReportService = this.rpcFactory.a(DataReportService.class, config);
    }

    /**
     * Only the first call's context and url are used; later calls return that same instance even
     * when they pass a different url.
     */
    public static synchronized ReportClient getInstance(Context context, String url) {
        ReportClient reportClient;
        synchronized (ReportClient.class) {
            if (instance == null) {
                instance = new ReportClient(context, url);
            }
            reportClient = instance;
        }
        return reportClient;
    }
}
