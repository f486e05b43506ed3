/*
 * Wraps one ApkLoaderProvider.Loader under the offline interface. The loader is kept in a public
 * final field set once in the constructor, and the class adds no behavior of its own.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.IOfflineApkLoader;
import com.kwad.sdk.components.ApkLoaderProvider;

// Hands one of the SDK's apk loaders to the offline TK component.
public final class ApkLoaderImpl implements IOfflineApkLoader {
    public final ApkLoaderProvider.Loader loader;

    public ApkLoaderImpl(ApkLoaderProvider.Loader loader) {
        this.loader = loader;
    }
}
