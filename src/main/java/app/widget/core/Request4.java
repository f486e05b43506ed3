package app.widget.core;

import okhttp3.RequestBody;

/**
 * The body a request sends.
 */
public abstract class Request4 {

    /** A body held as an OkHttp {@link RequestBody}. */
    public static class BodyHolder extends Request4 {
        public RequestBody body;
    }
}
