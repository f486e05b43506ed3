package com.kwad.sdk.components;

// The developer-tools component, present only in debug builds of the SDK.
public interface DevelopMangerComponents {
}
