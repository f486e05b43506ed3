/*
 * onFailed passes an int code alongside the PluginError; the other two callbacks take no
 * arguments.
 */
package com.kwad.components.offline.api.core.soloader;

import com.kwad.library.solder.lib.ext.PluginError;

// Told how loading a native-library plugin goes.
public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, PluginError error);
}
