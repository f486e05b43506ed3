/*
 * Stores the server's HTTP status separately from the downloader's error code; the status is read
 * through the public field, since there is no getter.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * The server answered with an HTTP status the download cannot use.
 */
public class StatusException extends BaseException {
    public int responseCode;

    public StatusException(int errorCode, int responseCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.responseCode = responseCode;
    }
}
