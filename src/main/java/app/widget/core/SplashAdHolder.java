/*
 * A mutable holder of one splash listener that is set and cleared from outside.
 */
package app.widget.core;

import com.qq.e.ads.splash.SplashADListener;

/**
 * The GDT splash ad's holder: keeps the listener of the loaded splash ad until the ad is destroyed.
 */
public class SplashAdHolder {
    public SplashADListener listener;
}
