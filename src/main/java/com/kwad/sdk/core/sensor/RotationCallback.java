/*
 * The rotation arrives as a string, so any number must be parsed from it; onFailure carries no
 * detail.
 */
package com.kwad.sdk.core.sensor;

// Told when the device turned past the ad's rotation, or that the gyroscope is not there.
public interface RotationCallback {
    void onRotationChanged(String rotation);

    void onFailure();
}
