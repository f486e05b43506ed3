/*
 * One callback with the clicked ad's model, event config and controller; the argument order
 * differs from ItemClickDispatcher.show, which puts the controller before the event config.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** Told when the ad item (not its button) was clicked. */
public interface OnItemClickListener {
    void onItemClick(DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller);
}
