package com.kwad.sdk.api.core;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK API's builder of notification views: the API shell and its
 * notification layouts are not in the app, so no view is built (the caller gets an exception).
 */
public final class RemoteViewBuilder {

    public static ICompletedRemoteView createCompletedView(Context context) {
        throw new IllegalStateException("no ad SDK API shell");
    }

    public static IProgressRemoteView createProgressView(Context context, int taskId, boolean enablePause) {
        throw new IllegalStateException("no ad SDK API shell");
    }
}
