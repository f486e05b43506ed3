package com.ss.android.download.api.download;

/**
 * How one download behaves: link mode, download mode and the dialogs it may show.
 */
public interface DownloadController {

    boolean isEnableBackDialog();

    int getLinkMode();

    int getDownloadMode();

    boolean enableShowComplianceDialog();

    boolean isAutoDownloadOnCardShow();

    boolean enableNewActivity();

    boolean enableAH();

    boolean enableAM();
}
