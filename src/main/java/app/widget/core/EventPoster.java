/*
 * Implements HookListener by wrapping an integer event id in an AnalyticsEvent, with an optional
 * value, and sending it on the channel of the shared AppAnalytics reporter.
 */
package app.widget.core;

public class EventPoster implements HookListener {

    @Override
    public void postEvent(int eventId) {

        AnalyticsEvent event = new AnalyticsEvent(StringDecoder.decode(""));
        // The id is stored as its decimal text, so 42 becomes "42".
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }

    @Override
    public void postEventWithValue(int eventId, int value) {
        AnalyticsEvent event = new AnalyticsEvent(StringDecoder.decode(""));
        // Unlike postEvent and postEventCode, this path also fills the event's numeric value
        // before sending.
        event.value = value;
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }

    @Override
    public void postEventCode(int eventId) {

        AnalyticsEvent event = new AnalyticsEvent(StringDecoder.decode(""));
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }
}
