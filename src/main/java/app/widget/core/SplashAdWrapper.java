/*
 * Wraps a loaded splash ad in one of two forms: an SDK splash object that draws itself, or a ready
 * View that is placed into the container. The constructor used decides which field is non-null,
 * and showSplash uses the form that is present.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded splash ad of the GDT or Kuaishou source, shown in the caller's container.
 */
public final class SplashAdWrapper extends BaseSplashAd {
    public final SplashAD splashAd;
    public final View view;
    public final SplashAdapterBase.AdLoadListener listener;

    public SplashAdWrapper(SplashAD splashAd, SplashAdapterBase.AdLoadListener listener, String posId, int index) {
        this.splashAd = splashAd;
        this.view = null;
        this.listener = listener;
        this.key = posId;
        // Key and type are fields of BaseSplashAd; the key here is the position id.
        this.type = AdType.detachTime;
    }

    public SplashAdWrapper(View view, SplashAdapterBase.AdLoadListener listener) {
        this.splashAd = null;
        this.view = view;
        this.listener = listener;
        this.type = AdType.KUAISHOU_SPLASH;
    }

    @Override
    public void showSplash(ViewGroup container) {
        // A missing container is ignored, so nothing is shown and nothing throws.
        if (container == null) {
            return;
        }
        if (splashAd != null) {
            splashAd.showAd(container);
        } else if (view != null && view.getParent() == null) {
            // The container is cleared first so the splash is its only child.
            container.removeAllViews();
            container.addView(view);
        }
    }
}
