/*
 * Two dialog requests: one that takes a failure flag, and one for a failed market jump.
 */
package com.ss.android.download.api.config;

/** The host's ad button: asked to show the compliance (app info) dialog before a download. */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean failure);

    void handleMarketFailedComplianceDialog();
}
