/*
 * Wraps one HTTP connection and its URL, reading the response code once at construction and most
 * header fields from the connection on each call. Content length and remote file size are cached
 * only once positive, so a result of zero or below is recomputed on the next call.
 */
package com.ss.android.socialbase.downloader.model;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.FeatureFlags;

public class ResponseInfo {
    public final HttpConnection connection;
    public final String url;
    public long contentLength;
    public long fileSize;
    public final int responseCode;

    /**
     * The connection must be non-null, since its response code is read here.
     */
    public ResponseInfo(String url, HttpConnection connection) {
        this.url = url;
        this.responseCode = connection.getResponseCode();
        this.connection = connection;
    }

    public boolean isPartialContent() {
        return DownloadUtils.isSuccessOrNoContent(this.responseCode);
    }

    public boolean isRangeSupported() {
        return DownloadUtils.isPartialOrOkResponse(this.responseCode, this.connection.getResponseHeaderField(StringDecoder.decode("")));
    }

    public String getContentType() {
        return this.connection.getResponseHeaderField(StringDecoder.decode(""));
    }

    public String getLastModified() {
        return this.connection.getResponseHeaderField(StringDecoder.decode(""));
    }

    public String getFinalUrl() {
        return DownloadUtils.getHeaderIgnoreCase(this.connection, StringDecoder.decode(""));
    }

    /**
     * Falls back to a second header when the first is null or empty.
     */
    public String getFileName() {
        String headerIgnoreCase = DownloadUtils.getHeaderIgnoreCase(this.connection, StringDecoder.decode(""));
        if (TextUtils.isEmpty(headerIgnoreCase)) {
            headerIgnoreCase = DownloadUtils.getHeaderIgnoreCase(this.connection, StringDecoder.decode(""));
        }
        return headerIgnoreCase;
    }

    public String getMimeType() {
        return DownloadUtils.getHeaderIgnoreCase(this.connection, StringDecoder.decode(""));
    }

    public long getContentLength() {
        if (this.contentLength <= 0) {
            this.contentLength = DownloadUtils.getContentLength(this.connection);
        }
        return this.contentLength;
    }

    /**
     * Feature flag 8 picks between asking DownloadUtils about the connection itself and judging
     * the length from getContentLength.
     */
    public boolean isChunked() {
        if (FeatureFlags.isEnabled(8)) {
            return DownloadUtils.isResponseLengthUnknown(this.connection);
        }
        return DownloadUtils.isUnknownLength(getContentLength());
    }

    /**
     * A length judged unknown yields -1. Otherwise the value is parsed from the header read by
     * getFinalUrl; an empty header leaves the field unchanged.
     */
    public long getRemoteFileSize() {
        if (this.fileSize <= 0) {
            if (isChunked()) {
                this.fileSize = -1;
            } else {
                String finalUrl = getFinalUrl();
                if (!TextUtils.isEmpty(finalUrl)) {
                    this.fileSize = DownloadUtils.parseSecondNumber(finalUrl);
                }
            }
        }
        return this.fileSize;
    }

    /**
     * Passes the header value read by getMimeType to DownloadUtils.parseFirstNumber.
     */
    public long getAvailableSpace() {
        return DownloadUtils.parseFirstNumber(getMimeType());
    }
}
