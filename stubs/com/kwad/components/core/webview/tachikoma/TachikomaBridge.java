package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;

/**
 * Stand-in for the Tachikoma (TK) card engine that runs an ad's card script: the engine is not rebuilt,
 * so load renders nothing and never calls the listener.
 */
public final class TachikomaBridge {
    public final long timeout;
    public final Context context;

    public TachikomaBridge(long timeout, Context context) {
        this.timeout = timeout;
        this.context = context;
    }

    public void load(Activity activity, AdResultData adResultData, TachikomaListener listener) {
    }

    public void release() {
    }
}
