/*
 * Stores the extra text next to the code and message; it is fixed at construction, and
 * getErrorMessage still returns only the message.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * A failure that carries extra text for the monitor report.
 */
public class ExtraInfoException extends BaseException {
    public final String extraInfo;

    public ExtraInfoException(int errorCode, String errorMessage, String extraInfo) {
        super(errorCode, errorMessage);
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
