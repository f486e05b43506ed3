/*
 * Pairs a network callback with a class and an async flag; the two-argument constructor leaves
 * async false.
 */
package app.widget.core;

public class HandlerBinding {
    public boolean async = false;
    public NetworkCallback handler = null;
    public Class<?> type = null;

    public HandlerBinding(NetworkCallback handler, Class<?> type) {
        this.handler = handler;
        this.type = type;
    }

    public HandlerBinding(NetworkCallback handler, Class<?> type, boolean async) {
        this.handler = handler;
        this.type = type;
        this.async = async;
    }
}
