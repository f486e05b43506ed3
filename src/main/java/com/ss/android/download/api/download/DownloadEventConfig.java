package com.ss.android.download.api.download;

/**
 * How the events of one download are tagged.
 */
public interface DownloadEventConfig {

    String getClickButtonTag();

    String getRefer();

    boolean isEnableV3Event();
}
