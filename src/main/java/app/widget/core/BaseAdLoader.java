/*
 * Abstract base for ad loaders. It keeps the Android context and slot config passed to its
 * constructor in public fields, and leaves loading and ad creation to subclasses. Results come
 * back through a FullScreenListener, which adds a show event to the shared loaded, failed, clicked
 * and closed events.
 */
package app.widget.core;

import android.content.Context;

/**
 * Abstract ad Loader base class
 */
public abstract class BaseAdLoader {

    public Context context;
    public AdSlotConfig.AdConfigListener config;

    public interface AdEventListener {
        void onAdLoaded(AdLoaderBase ad);
        void onAdFailed(ErrorInfo error);
        void onAdClicked();
        void onAdClosed();
    }

    public interface FullScreenListener extends AdEventListener {
        void onShow();
    }

    public BaseAdLoader(Context context, AdSlotConfig.AdConfigListener config) {
        this.context = context;
        this.config = config;
    }

    public abstract void loadAd(AdRequest request, FullScreenListener listener);

    public abstract AdType createAd();
}
