/*
 * Contract for an open download response: its status, single header values by name, the body
 * stream, and the two ways of letting it go, end() and cancel().
 */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * An open HTTP response of the downloader: its status, headers and body.
 */
public interface HttpConnection {

    int getResponseCode();

    String getResponseHeaderField(String name);

    InputStream getInputStream() throws IOException;

    /** Done with the response: frees the connection. */
    void end();

    void cancel();
}
