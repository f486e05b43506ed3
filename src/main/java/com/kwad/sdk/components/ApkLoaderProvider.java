/*
 * Loaders are looked up either by integer id or by name, and Loader itself declares no methods.
 */
package com.kwad.sdk.components;

// Hands out the SDK's apk loaders, by id or by name.
public interface ApkLoaderProvider {
    Loader getLoaderById(int id);

    Loader getLoaderByName(String name);

    interface Loader {
    }
}
