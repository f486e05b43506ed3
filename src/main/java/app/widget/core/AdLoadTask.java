/*
 * Base for ad load tasks that hold an Android Context and a slot config listener. A subclass says
 * which AdType it makes and runs loadAd, reporting back through ShowCallback, which adds dismiss
 * and show events to the click, error and loaded events of InteractionCallback.
 */
package app.widget.core;

import android.content.Context;

public abstract class AdLoadTask {
    public Context context;
    public AdSlotConfig.AdConfigListener slot;

    public interface InteractionCallback {
        void onAdClicked();

        void onAdError(ErrorInfo uw);

        void onLoaded(AdViewProvider providerCallback);
    }

    public interface ShowCallback extends InteractionCallback {
        void onDismissed();

        void onShow();
    }

    public abstract AdType createAd();

    public abstract void loadAd(AdRequest adRequest, AdContext adContext, ShowCallback showCallback);

    public AdLoadTask(Context context, AdSlotConfig.AdConfigListener adConfig) {
        this.context = context;
        this.slot = adConfig;
    }
}
