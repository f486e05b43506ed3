package app.widget.core;

/**
 * A request of the storage service's client: the tag and url it is made with, the method name it is sent
 * under and the body it sends (none when {@link #createRequest()} gives null).
 */
public abstract class BaseSession {
    public final String tag;
    public final String url;

    public BaseSession(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public abstract String getName();

    public abstract Request4 createRequest();
}
