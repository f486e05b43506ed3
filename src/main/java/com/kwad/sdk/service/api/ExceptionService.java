/*
 * ExceptionCollector forwards to this when ServiceProvider finds an implementation.
 */
package com.kwad.sdk.service.api;

// Collects the exceptions the SDK caught.
public interface ExceptionService {
    void gatherException(Throwable t);
}
