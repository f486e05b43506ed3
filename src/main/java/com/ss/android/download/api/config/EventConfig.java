/*
 * Both sinks take the same DownloadEventModel, which carries an extendedEvent flag that tells the
 * two kinds of event apart.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadEventModel;

/** The host app's event sink for the download library's reports. */
public interface EventConfig {
    void onEvent(DownloadEventModel model);

    void onExtendedEvent(DownloadEventModel model);
}
