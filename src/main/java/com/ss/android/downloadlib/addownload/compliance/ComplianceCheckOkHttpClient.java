/*
 * Network callback that writes the outcome of one compliance-check request into a one-element flag
 * array shared with the callback that sent it, so the sender can read the result once the request
 * has answered.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.downloadlib.exception.ExceptionLogger;

/**
 * Answer of the compliance-check request sent by {@link ComplianceCheckCallback}: a response is parsed into the
 * compliance caches, and the check counts as passed when that worked.
 */
class ComplianceCheckOkHttpClient implements NetworkCallback {
    private final ComplianceCheckCallback outer;
    private final boolean[] success;

    ComplianceCheckOkHttpClient(ComplianceCheckCallback complianceCheckCallback, boolean[] success) {
        this.outer = complianceCheckCallback;
        this.success = success;
    }

    @Override
    public void onResponse(String response) {
        // The flag becomes whatever parseAndCache returns for the response, using the sender's
        // manager, model id and download id.
        success[0] = DownloadComplianceManager.parseAndCache(outer.manager, outer.modelId, outer.downloadId, response);
    }

    @Override
    public void onError(Throwable th) {
        // Any network error counts as a failed check and is logged.
        success[0] = false;
        ExceptionLogger.getInstance().logError(th, StringDecoder.decode(""));
    }
}
