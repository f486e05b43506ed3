/*
 * Bundles a request's slot info, listener and type behind getters, so that strategies can read the
 * request and tag its type.
 */
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.RequestListener;

// One ad request: the slot it asks for, who is told of its steps, and the type of request
// (set from the cache strategy it runs under).
public class AdRequestModel {
    public ImpInfo scene;
    public RequestListener requestListener;
    public String requestType;

    public long getPosId() {
        // Throws NullPointerException if scene has not been set.
        return scene.posId;
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
