/*
 * A single show call receives the Context and the same model, controller and event config that the
 * library's other ad callbacks pass, so the host has every object the click concerned.
 */
package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** The host's handler of a click on an ad item that has no item listener of its own. */
public interface ItemClickDispatcher {

    void show(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);
}
