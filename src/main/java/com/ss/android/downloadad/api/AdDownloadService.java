/*
 * The ad entry points come in pairs: each WithListener method takes the same arguments as its
 * plain sibling plus an IDownloadButtonClickListener for the compliance dialog. A download is
 * given either by a full model, event config and controller, or by a long id alone, as in
 * hasDownload, handleDownloadAction and handleDownloadClick.
 */
package com.ss.android.downloadad.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/**
 * The ad side of the download library: download dialogs, clicks and deep-link URIs by ad id.
 */
public interface AdDownloadService {

    /**
     * A yes/no lookup by the long id; unlike the click and dialog methods, it takes no Context.
     */
    boolean hasDownload(long downloadId);

    /**
     * The model is annotated NonNull, while the other object arguments carry no such annotation.
     */
    Dialog showDownloadDialog(Context context, String eventTag, boolean dialogDisable,
                              @NonNull DownloadModel model, DownloadEventConfig eventConfig,
                              DownloadController controller,
                              DownloadStatusChangeListener listener, int downloadType);

    Dialog showDownloadDialogWithListener(Context context, String eventTag, boolean dialogDisable,
                                          @NonNull DownloadModel model, DownloadEventConfig eventConfig,
                                          DownloadController controller,
                                          DownloadStatusChangeListener listener, int downloadType,
                                          IDownloadButtonClickListener buttonClickListener);

    boolean handleDownloadAction(long id, int linkMode);

    boolean handleDownloadClick(Context context, long id, String eventTag,
                                DownloadStatusChangeListener statusChangeListener, int downloadScene);

    /**
     * Takes the Uri first, then the model, event config and controller, in that order, which
     * differs from the dialog methods where the controller comes before the listener.
     */
    boolean handleDownloadUri(Context context, Uri uri, DownloadModel downloadModel,
                              DownloadEventConfig downloadEventConfig, DownloadController downloadController);

    boolean handleDownloadUriWithListener(Context context, Uri uri, DownloadModel downloadModel,
                                          DownloadEventConfig downloadEventConfig,
                                          DownloadController downloadController,
                                          IDownloadButtonClickListener buttonClickListener);
}
