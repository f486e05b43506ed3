package app.widget.core;

public class EventPoster implements HookListener {

    @Override
    public void postEvent(int eventId) {

        EventMessage2 event = new EventMessage2(StringDecoder.decode(""));
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }

    @Override
    public void postEventWithValue(int eventId, int value) {
        EventMessage2 event = new EventMessage2(StringDecoder.decode(""));
        event.value = value;
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }

    @Override
    public void postEventCode(int eventId) {

        EventMessage2 event = new EventMessage2(StringDecoder.decode(""));
        event.eventId = String.valueOf(eventId);

        AppAnalytics.instance.reporter.channel.send(event);
    }
}
