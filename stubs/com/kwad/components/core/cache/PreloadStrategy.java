// Stand-in for Kuaishou's ad SDK (com.kwad.components.core.cache): the preload cache strategy's ad request is
// not rebuilt here; handleRequest requests nothing. Its name is one of the SDK's hidden strings.
package com.kwad.components.core.cache;

import app.widget.core.StringDecoder;

import com.kwad.components.core.request.model.AdRequestModel;

public final class PreloadStrategy implements CacheStrategy {
    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public void handleRequest(AdRequestModel requestModel) {
    }
}
