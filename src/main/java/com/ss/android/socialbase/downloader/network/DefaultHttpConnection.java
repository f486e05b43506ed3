/*
 * Adapts a platform HttpURLConnection to the downloader's HttpConnection interface. Status reads
 * turn I/O failures into -1, end() closes only the body stream, and cancel() disconnects the
 * underlying connection.
 */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The connection of the platform's own HTTP stack ({@link HttpURLConnection}), used when the host gives none.
 */
public class DefaultHttpConnection implements HttpConnection {

    public final HttpURLConnection connection;

    public DefaultHttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    /**
     * -1 means the status could not be read, so callers must check for it before treating the
     * value as an HTTP status.
     */
    @Override
    public int getResponseCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * Closes just the body stream, not the connection, and swallows errors so end() never throws.
     */
    @Override
    public void end() {
        try {
            InputStream in = connection.getInputStream();
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            // already closed or never opened
        }
    }

    @Override
    public void cancel() {
        connection.disconnect();
    }
}
