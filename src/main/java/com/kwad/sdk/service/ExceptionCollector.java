/*
 * The lookup goes through ServiceProvider on every call, so a service that shows up later takes
 * over. Until then, the throwable's stack trace goes to Logger2.
 */
package com.kwad.sdk.service;

import com.kwad.sdk.service.api.ExceptionService;

// Hands an exception the SDK caught to its exception service, or to the caught-exception log where none is installed.
public final class ExceptionCollector {

    public static void gatherException(Throwable t) {
        ExceptionService service = ServiceProvider.get(ExceptionService.class);
        if (service != null) {
            service.gatherException(t);
        } else {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
