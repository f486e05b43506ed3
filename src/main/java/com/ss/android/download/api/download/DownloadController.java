/*
 * Read by the library for each download; AdDownloadController implements it, and through this
 * interface only the link mode, the download mode and the new-activity flag can be changed after
 * construction.
 */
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

    /** Whether the download is to be handed to the system download manager. */
    boolean isAddToDownloadManage();

    void setLinkMode(int linkMode);

    void setDownloadMode(int downloadMode);

    void setEnableNewActivity(boolean enable);
}
