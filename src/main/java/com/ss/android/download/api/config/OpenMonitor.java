/*
 * Reports an app open to the host with the Context, the ad's model, controller and event config,
 * the package that was opened, and an int open type.
 */
package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** The host's hook told when the library opened an ad's app (the last argument says how). */
public interface OpenMonitor {

    void reportOpen(Context context, DownloadModel model, DownloadController controller,
                    DownloadEventConfig eventConfig, String packageName, int openType);
}
