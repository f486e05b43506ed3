package app.widget.core;

public interface ResponseHandler {
    void handle(ProviderLoader loader, RequestInfo request) throws RequestException;
}
