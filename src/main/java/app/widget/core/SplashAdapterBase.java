/*
 * Base for a single splash source: it holds the context and the slot configuration, and subclasses
 * load an ad and report through an AdLoadListener.
 */
package app.widget.core;

import android.content.Context;

/**
 * One source of a splash slot's sequence: loads its ad and reports through an AdLoadListener.
 */
public abstract class SplashAdapterBase {
    public final Context context;
    public final AdSlotConfig.AdConfigListener slotConfig;

    public SplashAdapterBase(Context context, AdSlotConfig.AdConfigListener slotConfig) {
        this.context = context;
        this.slotConfig = slotConfig;
    }

    /**
     * index is the position of this source in the slot's sequence.
     */
    public abstract void loadAd(AdLoadListener listener, int index);

    public interface AdLoadListener {
        void onLoad();

        void onFail(String message);

        void onClick();

        void onClose();
    }
}
