/*
 * Reports an analytics event through MobclickAgent on the shared application. The event id joins
 * category and action with a decoded separator, and action is also passed as the event value; both
 * arguments are null-checked first.
 */
package app.widget.core;

import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsReporter implements EventTracker {
    @Override
    public void trackEvent(@NotNull String category, @NotNull String action) {
        Preconditions.requireNonNullWithMessage(category, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(action, StringDecoder.decode(""));
        MobclickAgent.onEvent(
                AppInitializer.Holder.INSTANCE.application,
                MessageBuilder.builder(category).append(StringDecoder.decode("")).append(action).toString(),
                action);
    }
}
