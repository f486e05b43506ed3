/*
 * onSuccess takes nothing, while onFailed carries the Throwable that stopped rendering.
 */
package com.kwad.components.offline.api.tk;

// Told how the offline TK component's render went.
public interface IOfflineTKRenderListener {
    void onFailed(Throwable t);

    void onSuccess();
}
