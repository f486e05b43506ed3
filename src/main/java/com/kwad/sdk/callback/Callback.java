package com.kwad.sdk.callback;

// Receives a value of type T; the ad log keeps one to be told of the track log it builds.
public interface Callback<T> {
}
