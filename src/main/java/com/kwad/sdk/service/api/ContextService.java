/*
 * One getter; implementations decide which Context they hand back.
 */
package com.kwad.sdk.service.api;

import android.content.Context;

// Gives the context the SDK runs in.
public interface ContextService {
    Context getContext();
}
