/*
 * Plain holders shaped like the JSON. `data` stays null when absent, while each Result is built
 * with a Meta already in place, so `meta` is never null.
 */
package app.widget.core;

/**
 * What the event report server answers in its meta part: a message, whether it went through, and the settings it
 * sends back (whether reporting is consented to).
 */
public class ResponseData {
    public Data data;

    /** The data part of a token answer: the token the server hands out. */
    public static class Data {
        public String token;
    }

    public static class Result {
        public String message;
        public boolean success;
        public final Meta meta = new Meta();
    }

    public static class Meta {
        public boolean enabled;
    }
}
