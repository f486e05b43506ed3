/*
 * Splash result holding the loaded ad to attach.
 */
package app.widget.core;

/**
 * The result a splash listener gets: the loaded ad, shown in the caller's container.
 */
public final class AdRequestWrapperHolder extends AdResult {
    public final LoadedAd view;

    public AdRequestWrapperHolder(LoadedAd view) {
        this.view = view;
    }
}
