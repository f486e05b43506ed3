package app.widget.core;

/**
 * Empty interface; AdSdkImpl implements it here with no members.
 */
public interface AdSdkComponent {
}
