/*
 * Adds nothing beyond its type, so callers can catch a length mismatch apart from other failures.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * The length the server gives does not fit the request.
 */
public class ContentLengthException extends BaseException {
    public ContentLengthException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
