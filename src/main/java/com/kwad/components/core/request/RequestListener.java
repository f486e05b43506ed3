/*
 * Callback that an ad request uses to report the steps it goes through.
 */
package com.kwad.components.core.request;

// Told of an ad request's steps: here, that the cache strategy it runs under was chosen.
public interface RequestListener {
    void onStrategySelected();
}
