package app.widget.core;

/**
 * Keeps handlers by id ({@link HandlerRegistry2}).
 */
public interface HandlerProvider {
}
