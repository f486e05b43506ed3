package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** One ad button's download as DownloadEventHub binds, drives and recycles it (see AdDownloadTask). */
public interface AdDownloadController2 {
    AdDownloadController2 addStatusListener(int id, DownloadStatusChangeListener listener);

    AdDownloadController2 bindContext(Context context);

    AdDownloadController2 bindController(DownloadController controller);

    AdDownloadController2 bindEventConfig(DownloadEventConfig eventConfig);

    AdDownloadController2 bindModel(DownloadModel model);

    AdDownloadController2 setDownloadId(long downloadId);

    AdDownloadController2 setButtonClickListener(IDownloadButtonClickListener listener);

    AdDownloadController2 setItemClickListener(OnItemClickListener listener);

    AdDownloadController2 setExpectedMd5(String expectedMd5);

    void performAction(int action);

    void startTask();

    boolean isRunning();

    long getDetachTime();

    void removeDownload();

    boolean removeListener(int id);

    void cancelOrStart(boolean cancel);
}
