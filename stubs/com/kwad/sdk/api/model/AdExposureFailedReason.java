package com.kwad.sdk.api.model;

/**
 * Stand-in for the Kuaishou (kwad) ad SDK's exposure-failure reason: the app only names the type.
 */
public class AdExposureFailedReason {
}
