/*
 * Mutable event record built from an event id; the caller fills in the other measures after
 * construction.
 */
package app.widget.core;

import org.json.JSONObject;

/**
 * An analytics event: its id and the measures sent with it (a measure left at its default is not sent).
 */
public class AnalyticsEvent {
    public String eventId;
    public String message;
    public String label;
    /**
     * Starts at -1 rather than 0, the one measure here whose default is not zero.
     */
    public double value = -1;
    public long duration;
    public int count;
    public int code;
    public int level;
    public int type;
    public JSONObject extras;

    public AnalyticsEvent(String eventId) {
        this.eventId = eventId;
    }
}
