package com.alipay.tscenter.biz.rpc.report.general.model;

/** Stand-in for the Alipay security service's answer to a data report. */
public class DataReportResult {
    public boolean success;
}
