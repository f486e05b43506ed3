/*
 * Contract for describing how a connection was made, as text and as JSON for reports, and for
 * giving the final url after redirects.
 */
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

/**
 * A connection that can tell how it was made (address, protocol) for the download reports.
 */
public interface ResponseUrlConnection {

    String getConnectionDescription();

    String getConnectionSummary();

    void appendConnectionInfo(JSONObject json, boolean full);

    /** The url the response came from, after redirects. */
    String getResponseUrl();
}
