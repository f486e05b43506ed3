/*
 * Implementers get two no-argument calls, onStart and onStop, that return nothing.
 */
package com.kwad.sdk.core.lifecycle;

// Told when something starts and stops.
public interface LifecycleCallback {
    void onStart();

    void onStop();
}
