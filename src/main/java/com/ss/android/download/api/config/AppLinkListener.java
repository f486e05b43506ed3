/*
 * A single callback that gives the host the download's model, controller and event config,
 * together with the package name and the link string.
 */
package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** The host's hook told of an app link the library handled. */
public interface AppLinkListener {

    void onAppLink(Context context, DownloadModel model, DownloadController controller,
                   DownloadEventConfig eventConfig, String packageName, String link);
}
