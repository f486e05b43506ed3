/*
 * A single boolean getter; the implementation decides where its value comes from.
 */
package com.kwad.sdk.service.provider;

// The SDK's config as a service: whether the player may be switched from the software decoder.
public interface ConfigProvider {
    boolean isPlayerSwitchEnabled();
}
