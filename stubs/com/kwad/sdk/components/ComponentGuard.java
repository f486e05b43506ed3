// Stand-in for Kuaishou's ad SDK (com.kwad.sdk.components): the server's list of switched-off SDK components
// is not rebuilt here; no component is switched off.
package com.kwad.sdk.components;

public final class ComponentGuard {
    public static boolean isDisabled(String componentName) {
        return false;
    }
}
