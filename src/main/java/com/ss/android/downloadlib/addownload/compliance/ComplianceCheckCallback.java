/*
 * Runs the compliance check request for one download as the first step of the chain built in
 * DownloadComplianceManager.handleDownloadTask. Its Boolean result decides whether the compliance
 * page opens (true) or the download simply continues (false).
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.TaskChain;

import java.util.HashMap;
import java.util.Map;

/**
 * TaskChain first step: receives the compliance-check URL, sends the request
 * and returns whether it succeeded.
 */
public class ComplianceCheckCallback
        implements TaskChain.Callback2<String, Boolean> {

    public final DownloadComplianceManager manager;
    public final long modelId;
    public final long downloadId;

    public ComplianceCheckCallback(DownloadComplianceManager manager, long modelId, long downloadId) {
        this.manager = manager;
        this.modelId = modelId;
        this.downloadId = downloadId;
    }

    @Override
    public Boolean call(String url) {
        // A one-element array lets ComplianceCheckOkHttpClient record the outcome; call returns
        // whatever it holds when request returns, so it stays false unless the handler has set it
        // by then.
        final boolean[] success = {false};

        Map<String, Object> emptyParams = new HashMap<String, Object>();

        DownloadContext.getNetwork().request(
                StringDecoder.decode(""),
                url,
                emptyParams,
                new ComplianceCheckOkHttpClient(this, success));

        return success[0];
    }
}
