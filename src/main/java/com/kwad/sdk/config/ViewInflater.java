/*
 * Inflates a layout through LayoutInflater after first passing the context to
 * DownloadModelUtils.wrapContextIfNeed.
 */
package com.kwad.sdk.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

// Inflates the SDK's layouts through the context the plugin environment wraps.
public final class ViewInflater {
    public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
        // While the plugin switch is off the context comes back unchanged, so this is plain
        // inflation.
        return LayoutInflater.from(DownloadModelUtils.wrapContextIfNeed(context)).inflate(layoutId, parent, attachToRoot);
    }
}
