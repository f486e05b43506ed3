package app.widget.core;

/**
 * Empty interface; AdSdkAdapter implements it without adding any members.
 */
public interface AdHook {
}
