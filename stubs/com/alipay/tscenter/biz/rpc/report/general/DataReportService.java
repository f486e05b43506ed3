package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** Stand-in for the Alipay security service's data report RPC interface. */
public interface DataReportService {
    DataReportResult reportData(String content);
}
