/*
 * Immutable holder of a title bar's text, which is set once in the constructor.
 */
package com.kwad.components.core.titlebar;

public final class TitleBarInfo {
    private final String title;

    public TitleBarInfo(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
