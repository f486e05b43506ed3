/*
 * Hands one script string over; no result returns to the caller.
 */
package com.kwad.components.offline.api.tk;

// The offline TK component's way to call into the page's script.
public interface IOfflineTKCallHandler {
    void callJS(String script);
}
