/*
 * getScene returns null here, so callers must null-check it; a subclass has to override it to give
 * a scene.
 */
package com.kwad.sdk.core.network;

import androidx.annotation.Nullable;

import com.kwad.sdk.internal.api.SceneImpl;

// A request the SDK sends; an ad request carries the scene (ad position) it asks for.
public abstract class NetworkRequest {
    @Nullable
    public SceneImpl getScene() {
        return null;
    }
}
