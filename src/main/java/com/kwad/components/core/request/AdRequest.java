/*
 * Network request bound to one optional scene, which getScene returns unchanged.
 */
package com.kwad.components.core.request;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.internal.api.SceneImpl;

// A request for the ads of one scene.
public class AdRequest extends NetworkRequest {
    /**
     * Fixed at construction; it is null when the request has no scene.
     */
    @Nullable
    public final SceneImpl scene;

    public AdRequest(@Nullable SceneImpl scene) {
        this.scene = scene;
    }

    @Override
    @Nullable
    public SceneImpl getScene() {
        return scene;
    }
}
