/*
 * canHandle tells whether a throwable is known; translate maps a throwable and its message to a
 * TranslatedException.
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * Turns exceptions of the host's network stack into download errors.
 */
public interface ExceptionHandler {

    /** The download error for {@code t}, or null when the handler does not know it. */
    TranslatedException translate(Throwable t, String message);

    boolean canHandle(Throwable t);
}
