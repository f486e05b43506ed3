/*
 * A single boolean covers all features; there is no per-feature key.
 */
package com.kwad.sdk.service.api;

// Whether the SDK's features are switched on for this app.
public interface FeatureService {
    boolean isEnabled();
}
