/*
 * A callback that handles a keyed request with a provider loader and may throw ResourceException.
 */
package app.widget.core;

public interface ResponseHandler {
    void handle(ProviderLoader loader, Keyed request) throws ResourceException;
}
