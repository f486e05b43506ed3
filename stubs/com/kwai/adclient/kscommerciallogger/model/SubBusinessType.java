// Stand-in for Kuaishou's commercial logger (com.kwai.adclient.kscommerciallogger): the sub-business types callers name.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    REAL_TIME,
    OTHER
}
