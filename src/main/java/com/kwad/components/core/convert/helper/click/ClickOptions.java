/*
 * Holds click data in a public field.
 */
package com.kwad.components.core.convert.helper.click;

// What an ad click carries: here, how long the page had been shown (ms).
public class ClickOptions {
    public long duration;

    /**
     * Returns this, so several settings can be chained in one expression.
     */
    public ClickOptions setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
