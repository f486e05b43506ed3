/*
 * Per-button download handle: context, controller, event config, model, id and listeners are
 * attached through calls that each return a binding, so they can be chained before performAction
 * or startTask. isRunning and getDetachTime let the owner decide when to recycle the handle, and
 * removeDownload and removeListener take it apart.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** One ad button's download as DownloadEventHub binds, drives and recycles it (see AdDownloadTask). */
public interface AdDownloadBinding {
    /**
     * The id keys the listener, and removeListener later drops it by that same id.
     */
    AdDownloadBinding addStatusListener(int id, DownloadStatusChangeListener listener);

    AdDownloadBinding bindContext(Context context);

    AdDownloadBinding bindController(DownloadController controller);

    AdDownloadBinding bindEventConfig(DownloadEventConfig eventConfig);

    AdDownloadBinding bindModel(DownloadModel model);

    AdDownloadBinding setDownloadId(long downloadId);

    AdDownloadBinding setButtonClickListener(IDownloadButtonClickListener listener);

    AdDownloadBinding setItemClickListener(OnItemClickListener listener);

    AdDownloadBinding setExpectedMd5(String expectedMd5);

    void performAction(int action);

    void startTask();

    boolean isRunning();

    long getDetachTime();

    void removeDownload();

    boolean removeListener(int id);

    void cancelOrStart(boolean cancel);
}
