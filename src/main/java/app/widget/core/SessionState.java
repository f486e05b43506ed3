package app.widget.core;

/**
 * What fetches a request's payload for it (see {@link BaseRequest#getFetcher()}).
 */
public interface SessionState {
}
