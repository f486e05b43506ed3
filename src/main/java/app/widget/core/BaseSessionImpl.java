/*
 * Provides a BaseSession subclass whose session state is a RequestHandler, and a nested handler
 * that edits multipart requests. The handler may add one form field to the request's multipart
 * body and then removes one header from the request.
 */
package app.widget.core;

public class BaseSessionImpl extends BaseSession {

    protected BaseSessionImpl() {
        super(null, null);
    }

    @Override
    public RequestPayload createRequest() {
        new MultipartRequestBody();
        throw null;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public SessionState getSessionState() {
        SessionState state = this.sessionState;
        // The state is created only on first access; later calls return the stored value.
        if (state == null) {
            this.sessionState = new RequestHandler();
            throw null;
        }
        return state;
    }

    @Override
    public void reset() {
        super.reset();
        throw null;
    }

    public static class RequestHandler extends BaseHandler {
        public RequestHandler() {
        }

        @Override
        public <T> void handleRequest(RequestWrapper<T> request, Keyed key, String str) {
            // The body must be a MultipartRequestBody; any other body type fails this cast with
            // ClassCastException.
            MultipartRequestBody multipartRequestBody = (MultipartRequestBody) request.body;
            if (multipartRequestBody == null) {
                throw null;
            }
            // A null str adds no form field, but the header below is removed either way.
            if (str != null) {
                multipartRequestBody.formFields.put(StringDecoder.decode(""), str);
            }
            request.removeHeader(StringDecoder.decode(""));
        }
    }
}
