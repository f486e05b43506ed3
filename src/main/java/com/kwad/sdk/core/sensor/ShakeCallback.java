/*
 * The strength arrives as a double; onFailure carries no detail of why.
 */
package com.kwad.sdk.core.sensor;

// Told when the device was shaken hard enough, or that the accelerometer is not there.
public interface ShakeCallback {
    void onShake(double strength);

    void onFailure();
}
