/*
 * Configures the shared AppInitializer singleton in onCreate. It sets the application, the channel
 * and the static enabled flag, read from a stored boolean preference that defaults to false when
 * unset, and then calls start2.
 */
package com.dl.niuniu.small.widget;

import android.app.Application;

import app.widget.core.AppHelper;
import app.widget.core.AppInitializer;
import app.widget.core.ChannelUtil;
import app.widget.core.StringDecoder;

/**
 * The app's start: hands the application and its channel to {@link AppInitializer} and starts it.
 * Until the privacy terms are agreed (SplashActivity asks, keeps the answer and then calls
 * {@code start2()} itself), {@code start2()} does nothing.
 */
public class WidgetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer initializer = AppInitializer.Holder.INSTANCE;
        initializer.application = this;
        initializer.channel = ChannelUtil.getChannel();
        // The flag is set before start2, so that call sees the answer stored for this launch.
        AppInitializer.enabled = AppHelper.getBooleanPref(StringDecoder.decode(""), false);
        initializer.start2();
    }
}
