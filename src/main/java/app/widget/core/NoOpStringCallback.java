/*
 * An ApiCallback for String results that discards both the parsed string and any error.
 */
package app.widget.core;

/**
 * Callback for a String response that ignores both result and error.
 */
public final class NoOpStringCallback extends ApiCallback<String> {

    @Override
    public void apply(String jsonString) {}

    @Override
    public void dispatch(ApiError error) {}
}
