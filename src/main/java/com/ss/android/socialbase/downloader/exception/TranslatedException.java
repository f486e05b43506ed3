/*
 * The extra text starts null and is set after construction; setExtra returns the same exception so
 * the call can be chained onto the constructor.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * A failure translated from a throwable, with the extra text the translation gave.
 */
public class TranslatedException extends BaseException {
    public String extra;

    public TranslatedException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public String getExtra() {
        return extra;
    }

    public TranslatedException setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
