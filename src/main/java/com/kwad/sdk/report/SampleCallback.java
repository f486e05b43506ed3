package com.kwad.sdk.report;

// What the sampling setup is handed by its owner; it calls nothing on it yet.
public interface SampleCallback {
}
