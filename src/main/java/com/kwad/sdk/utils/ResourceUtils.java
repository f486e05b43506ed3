/*
 * Wraps lookups on the context's Resources. getDrawableId resolves a drawable by name in the
 * context's own package and gives 0 when no such name exists. getAppIconId reads the application's
 * icon resource id.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

// The SDK's resources: looked up by name in the host app, whose resources the SDK's are merged into.
public final class ResourceUtils {

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
