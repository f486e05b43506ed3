/*
 * Base of the storage client's requests: tag and url fixed at construction, parameters gathered in
 * insertion order, a lazily made signing state, and abstract name and body supplied by each
 * request.
 */
package app.widget.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of the storage service's client: the tag and url it is made with, the method name it is sent
 * under and the body it sends (none when {@link #createRequest()} gives null).
 */
public abstract class BaseSession {
    public final String tag;
    public final String url;
    public boolean shortInfo;
    public SessionState sessionState;
    /** The parameters the request is sent with. */
    public Map<String, String> params = new LinkedHashMap<>();

    public BaseSession(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** A request names the url it goes to. */
    public void validate() throws ServiceException {
        if (url == null) {
            // A null url is rejected with the INVALID_INPUT code before the request is sent.
            throw new ServiceException(ErrorType.INVALID_INPUT.code, SdkUtil.getSdkTag(""));
        }
    }

    /** What fetches the payload: the default handler unless a subclass gives its own. */
    public SessionState getSessionState() {
        if (sessionState == null) {
            sessionState = new BaseHandler();
        }
        return sessionState;
    }

    /** Drops the state of the last send, so the next one starts afresh. */
    public void reset() {
        // The next getSessionState call then builds a fresh BaseHandler.
        sessionState = null;
    }

    /** The parameters the request is sent with. */
    public Map<String, String> getParams() {
        return params;
    }

    /** The kind of request (no line reads it; 0 chosen for the base). */
    public int getType() {
        return 0;
    }

    public abstract String getName();

    public abstract RequestPayload createRequest();
}
