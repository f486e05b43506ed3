/*
 * Static state shared by the widget click handling, plus a forwarder for widget events.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WidgetEvent;

/** What the widget click receiver acts on: the torch state and the redraw of a clicked widget. */
public final class WidgetActions {
    // Torch on/off, flipped by each flashlight widget click
    public static boolean widgetVisible;

    /**
     * Only forwards to BaseWidgetProvider.dispatchEvent; no other work happens here.
     */
    public static void dispatch(WidgetEvent event) {
        BaseWidgetProvider.dispatchEvent(event);
    }
}
