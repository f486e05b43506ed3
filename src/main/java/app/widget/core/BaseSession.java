package app.widget.core;

/**
 * A request of the storage service's client: the tag and url it is made with, the method name it is sent
 * under and the body it sends (none when {@link #createRequest()} gives null).
 */
public abstract class BaseSession {
    public final String tag;
    public final String url;
    public boolean shortInfo;
    public SessionState sessionState;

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
        sessionState = null;
    }

    public abstract String getName();

    public abstract Request4 createRequest();
}
