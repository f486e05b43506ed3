/*
 * A component contract with one method that returns the advertising id as a string.
 */
package com.kwad.sdk.components;

// Gives the device's advertising id.
public interface AdvertisingIdComponent {
    String getAdvertisingId();
}
