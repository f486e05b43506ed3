/*
 * Maps the splash source's own callbacks onto AdLoadListener: onError goes to onFail, onAdClick to
 * onClick, and onSkip to onClose. Subclasses supply onLoad and the listener methods themselves.
 */
package app.widget.core;

/**
 * The load listener a splash source is handed: keeps the request's listener, to which a loaded ad goes.
 */
public abstract class SplashAdCallback implements SplashAdapterBase.AdLoadListener {
    public final AdLoader.Listener listener;

    public SplashAdCallback(AdLoader.Listener listener) {
        this.listener = listener;
    }

    public AdLoader.Listener getAdListener() {
        return listener;
    }

    public void onError(String message) {
        onFail(message);
    }

    public void onAdClick() {
        onClick();
    }

    public void onSkip() {
        onClose();
    }
}
