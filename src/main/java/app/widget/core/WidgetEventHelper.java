/*
 * A single static flag for the process, false until code elsewhere sets it.
 */
package app.widget.core;

/**
 * Whether the widget click receiver has been registered for this process.
 */
public final class WidgetEventHelper {
    public static boolean widgetEnabled;
}
