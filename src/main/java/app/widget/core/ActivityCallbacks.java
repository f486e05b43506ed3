/*
 * Abstract base holding one public, assignable hook listener for subclasses.
 */
package app.widget.core;

public abstract class ActivityCallbacks {
    public HookListener hookListener;
}
