// Stand-in for Kuaishou's commercial logger (com.kwai.adclient.kscommerciallogger): the business types callers name.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    AD_INTERSTITIAL,
    AD_REWARD,
    AD_FULLSCREEN,
    OTHER
}
