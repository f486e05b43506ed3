/*
 * Splash-ad base whose generic attachTo simply shows the splash in the container.
 */
package app.widget.core;

import android.view.ViewGroup;

public abstract class BaseSplashAd extends LoadedAd {
    public abstract void showSplash(ViewGroup container);

    @Override
    public void attachTo(ViewGroup container) {
        showSplash(container);
    }
}
