/*
 * Exposes an ApkLoaderProvider through the offline IOfflineApkLoaderHolder interface. Each loader
 * it looks up, by id or by name, is wrapped in a new ApkLoaderImpl.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.IOfflineApkLoader;
import com.kwad.components.offline.api.tk.IOfflineApkLoaderHolder;
import com.kwad.sdk.components.ApkLoaderProvider;

public final class ApkLoaderHolderImpl implements IOfflineApkLoaderHolder {
    public ApkLoaderProvider loaderProvider;

    public ApkLoaderHolderImpl(ApkLoaderProvider apkLoaderProvider) {
        this.loaderProvider = apkLoaderProvider;
    }

    @Override // com.kwad.components.offline.api.tk.IOfflineApkLoaderHolder
    public final IOfflineApkLoader getApkLoader(int i) {
        // A new wrapper is built on every call, so two lookups of the same id return distinct
        // wrapper objects.
        return new ApkLoaderImpl(this.loaderProvider.getLoaderById(i));
    }

    @Override // com.kwad.components.offline.api.tk.IOfflineApkLoaderHolder
    public final IOfflineApkLoader getApkLoader(String str) {
        return new ApkLoaderImpl(this.loaderProvider.getLoaderByName(str));
    }
}
