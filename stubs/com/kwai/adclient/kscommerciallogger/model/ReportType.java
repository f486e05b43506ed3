// Stand-in for Kuaishou's commercial logger (com.kwai.adclient.kscommerciallogger): the report types callers name.
package com.kwai.adclient.kscommerciallogger.model;

public enum ReportType {
    DEFAULT
}
