package app.widget.core;

/**
 * What the event report server answers in its meta part: a message, whether it went through, and the settings it
 * sends back (whether reporting is consented to).
 */
public class ResponseData {

    public static class Result {
        public String message;
        public boolean success;
        public final Meta meta = new Meta();
    }

    public static class Meta {
        public boolean enabled;
    }
}
