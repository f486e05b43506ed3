/*
 * Lets each cache strategy give its name and take an ad request to serve.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

// A way of serving an ad request (from the network, the cache, or both), named for the request type.
public interface CacheStrategy {
    String getName();

    void handleRequest(AdRequestModel requestModel);
}
