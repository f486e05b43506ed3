/*
 * Session subclass that passes tag and message to BaseSession, reports a fixed name, and returns
 * null from createRequest.
 */
package app.widget.core;

public final class PlaceholderDataLoader extends BaseSession {
    public PlaceholderDataLoader(String tag, String message) {
        super(tag, message);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public RequestPayload createRequest() {
        return null;
    }
}
