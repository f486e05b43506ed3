package app.widget.core;

/**
 * 空bridge
 */
public final class EmptyAdBridge implements AdBridge {
}
