/*
 * Two-way answer of a compliance upload: onSuccess with the page url to open, onFailure with
 * nothing.
 */
package com.ss.android.downloadlib.addownload.compliance;

/** Answer of {@link ComplianceUploader#startUpload}: the page to open, or that the download goes on without one. */
public interface ComplianceCallback {
    void onSuccess(String url);

    void onFailure();
}
