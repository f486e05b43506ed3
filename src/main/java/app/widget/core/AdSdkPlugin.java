package app.widget.core;

/**
 * Empty final class implementing AdListenerMarker; AdEventAdapter keeps one.
 */
public final class AdSdkPlugin implements AdListenerMarker {
}
