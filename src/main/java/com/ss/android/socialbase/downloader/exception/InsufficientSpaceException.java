/*
 * Keeps the needed space as a long, fixed at construction, next to the code and message inherited
 * from BaseException, so a handler can report the space the download needed.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * Not enough free space for the file: keeps the space the download needs.
 */
public class InsufficientSpaceException extends BaseException {
    public final long requiredSpace;

    public InsufficientSpaceException(int errorCode, String errorMessage, long requiredSpace) {
        super(errorCode, errorMessage);
        this.requiredSpace = requiredSpace;
    }

    public long getRequiredSpace() {
        return requiredSpace;
    }
}
