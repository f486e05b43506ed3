/*
 * Two callbacks: onFailed carries the render's throwable, and onSuccess carries nothing.
 */
package com.kwad.sdk.components;

// Told how a TK render went.
public interface RenderListener {
    void onFailed(Throwable t);

    void onSuccess();
}
