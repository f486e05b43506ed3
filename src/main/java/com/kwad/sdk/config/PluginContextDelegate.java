/*
 * Marks the contexts that wrapContextIfNeed returns unchanged, and exposes the context behind each
 * one.
 */
package com.kwad.sdk.config;

import android.content.Context;

import androidx.annotation.NonNull;

// A plugin context that stands in for another context.
public interface PluginContextDelegate {
    @NonNull
    Context getDelegatedContext();
}
