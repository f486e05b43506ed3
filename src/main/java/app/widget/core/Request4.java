package app.widget.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The body a request sends.
 */
public abstract class Request4 {

    /** A body held as an OkHttp {@link RequestBody}. */
    public static class BodyHolder extends Request4 {
        public RequestBody body;
    }

    /** A body of the given bytes, of the given content type (none when null). */
    public static Request4 of(String contentType, byte[] bytes) {
        BodyHolder holder = new BodyHolder();
        holder.body = RequestBody.create(bytes, contentType == null ? null : MediaType.parse(contentType));
        return holder;
    }
}
