/*
 * Wraps ImmersionBar so that the settings for the navigation-bar icons, the status-bar colour, the
 * keyboard and fitsSystemWindows are gathered in a plain Params object and applied together. The
 * constructor seeds Params from the bar's current BarParams, the caller changes fields, and commit
 * pushes them all to the bar and calls init. darkStatusBar is the exception: it goes to the bar at
 * once.
 */
package app.widget.core;

import android.app.Activity;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Sets up an activity's status and navigation bars through ImmersionBar: the caller adjusts
 * {@link #params} and {@link #fitsSystemWindows}, then {@link #commit()} applies them.
 */
public class BarConfigurer {
    public final ImmersionBar bar;
    public final Params params;
    public boolean fitsSystemWindows;

    public static class Params {
        public boolean darkNavigationIcons;
        public float navigationIconAlpha;
        public int statusBarColor;
        public boolean keyboardEnabled;
        public int keyboardMode;
    }

    /**
     * Copying the current values means that a commit with no edits reapplies the bar's own
     * settings rather than defaults.
     */
    public BarConfigurer(ImmersionBar bar) {
        this.bar = bar;
        BarParams barParams = bar.getBarParams();
        params = new Params();
        params.darkNavigationIcons = barParams.navigationBarDarkIcon;
        params.navigationIconAlpha = barParams.autoNavigationBarDarkModeAlpha;
        params.statusBarColor = barParams.statusBarColor;
        params.keyboardEnabled = barParams.keyboardEnable;
        params.keyboardMode = barParams.keyboardMode;
        fitsSystemWindows = barParams.fits;
    }

    public static BarConfigurer of(Activity activity) {
        return new BarConfigurer(ImmersionBar.with(activity));
    }

    /**
     * Applied to the bar directly rather than through Params, so it takes effect at the next init,
     * which commit performs.
     */
    public BarConfigurer darkStatusBar(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
        return this;
    }

    /**
     * Pushes every Params field and fitsSystemWindows into the builder; nothing reaches the window
     * until init() at the end of the chain.
     */
    public void commit() {
        bar.navigationBarDarkIcon(params.darkNavigationIcons, params.navigationIconAlpha)
                .statusBarColorInt(params.statusBarColor)
                .keyboardEnable(params.keyboardEnabled, params.keyboardMode)
                .fitsSystemWindows(fitsSystemWindows)
                .init();
    }
}
