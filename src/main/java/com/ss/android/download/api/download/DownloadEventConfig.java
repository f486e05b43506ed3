/*
 * Tags, referrer, labels and the V3 and click-event flags are read-only here; the download scene
 * is the one value that can change after the config is built, through setDownloadScene.
 */
package com.ss.android.download.api.download;

/**
 * How the events of one download are tagged.
 */
public interface DownloadEventConfig {

    String getClickButtonTag();

    String getRefer();

    boolean isEnableV3Event();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    boolean isEnableClickEvent();

    int getDownloadScene();

    void setDownloadScene(int downloadScene);
}
