/*
 * Adds no state; its type alone marks the failure as one the caller may retry.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * A failure after which the same request may be tried again.
 */
public class RetryableException extends BaseException {
    public RetryableException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
