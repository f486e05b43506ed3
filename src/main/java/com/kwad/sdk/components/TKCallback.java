/*
 * One method, which takes the script as a string and returns nothing.
 */
package com.kwad.sdk.components;

// Runs script in the TK view.
public interface TKCallback {
    void callJS(String script);
}
