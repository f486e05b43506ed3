package com.kwad.sdk.api.core;

/**
 * Stand-in for the Kuaishou ad SDK's API interface of its loaded implementation: a type to tell
 * that implementation's fields apart, nothing more.
 */
public interface IKsAdSDK {
}
