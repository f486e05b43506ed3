/*
 * Callback is an empty marker interface with no methods.
 */
package com.kwad.sdk.utils;

// Holder of the callback type players hand their events to.
public final class CallbackHelper {
    public interface Callback {
    }
}
