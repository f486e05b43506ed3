/*
 * Bridges the two response interfaces. Subclasses implement HttpResponse plus the stream, error
 * and close methods, and the HttpConnection methods forward to them, with end() becoming close().
 * cancel() has the same signature in both interfaces, so one implementation serves both.
 */
package com.ss.android.socialbase.downloader.network;

import java.io.InputStream;

/**
 * A response whose body is read as a stream: the form an HTTP service ({@link IDownloadHttpService}) returns.
 */
public abstract class StreamResponse implements HttpResponse, HttpConnection {

    public abstract InputStream getStream();

    public abstract String getErrorMessage();

    public abstract void close();

    @Override
    public int getResponseCode() {
        return getCode();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return getHeader(name);
    }

    @Override
    public InputStream getInputStream() {
        return getStream();
    }

    @Override
    public void end() {
        close();
    }
}
