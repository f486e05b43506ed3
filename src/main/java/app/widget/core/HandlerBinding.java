package app.widget.core;

public class HandlerBinding {
    public boolean async = false;
    public LoadCallback2 handler = null;
    public Class<?> type = null;

    public HandlerBinding(LoadCallback2 handler, Class<?> type) {
        this.handler = handler;
        this.type = type;
    }

    public HandlerBinding(LoadCallback2 handler, Class<?> type, boolean async) {
        this.handler = handler;
        this.type = type;
        this.async = async;
    }
}
