package app.widget.core;

/**
 * Final class implementing AdSdkComponent with no fields or methods.
 */
public final class AdSdkImpl implements AdSdkComponent {
}
