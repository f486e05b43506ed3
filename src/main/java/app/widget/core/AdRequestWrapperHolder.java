package app.widget.core;

/**
 * The result a splash listener gets: the loaded ad, shown in the caller's container.
 */
public final class AdRequestWrapperHolder extends AdResult {
    public final AdInfo2 view;

    public AdRequestWrapperHolder(AdInfo2 view) {
        this.view = view;
    }
}
