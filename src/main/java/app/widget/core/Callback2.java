/*
 * Receives the outcome of a request as a Response2, either on success or together with the
 * failure's Throwable.
 */
package app.widget.core;

public abstract class Callback2 {

    public abstract void onSuccess(Response2 response);
    public abstract void onFailure(Response2 response, Throwable throwable);
}
