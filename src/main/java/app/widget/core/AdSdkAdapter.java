package app.widget.core;

/**
 * Empty final class implementing AdHook; it adds no state or behaviour.
 */
public final class AdSdkAdapter implements AdHook {
}
