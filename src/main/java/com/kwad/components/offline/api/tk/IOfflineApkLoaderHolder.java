/*
 * Both lookups return an IOfflineApkLoader, one keyed by int and one by string.
 */
package com.kwad.components.offline.api.tk;

// Gives the offline TK component apk loaders by id or name.
public interface IOfflineApkLoaderHolder {
    IOfflineApkLoader getApkLoader(int id);

    IOfflineApkLoader getApkLoader(String name);
}
