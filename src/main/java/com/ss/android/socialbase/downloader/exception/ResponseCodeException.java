/*
 * Keeps two numbers apart: the downloader's own error code in the base class and the server's HTTP
 * status in responseCode.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * An HTTP status code failure (412, 416, 403 ...) kept with its code.
 */
public class ResponseCodeException extends BaseException {
    public int responseCode;

    public ResponseCodeException(int errorCode, int responseCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
