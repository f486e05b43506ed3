/*
 * Analytics contract with one instance method, plus a static helper that sends an event through
 * MobclickAgent with the application from AppInitializer.
 */
package app.widget.core;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the app's analytics events.
 */
public interface EventTracker {

    void trackEvent(String category, String action);

    static void onEvent(String event) {
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.application, event);
    }
}
