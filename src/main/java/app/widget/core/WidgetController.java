/*
 * Process-wide singleton that keeps three maps of widget events (session, update and pin). For
 * each map it registers one broadcast receiver, which redraws the matching widgets. An add method
 * puts an event under its sessionId-plus-widgetId key if that key is new. The first insertion into
 * a map also creates that map's receiver and registers it on the application context. When a
 * matching broadcast arrives, the receiver walks its map and looks up each widget's current event
 * in WidgetEventStore, calling BaseWidgetProvider.showWidget only for events still stored there.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dl.niuniu.small.widget.bean.WidgetEvent;

import java.util.HashMap;
import java.util.Iterator;

public class WidgetController {

    /**
     * Holder-class singleton: the nested class is loaded and INSTANCE built the first time
     * RegistryHolder.INSTANCE is read.
     */
    public static class RegistryHolder {
        @SuppressLint("StaticFieldLeak")
        public static final WidgetController INSTANCE = new WidgetController();
    }

    /**
     * Its listener must be a SessionListenerImpl, because onReceive casts it to one to reach the
     * controller's sessionEvents map; any other Listener gives a ClassCastException.
     */
    public static class SessionReceiver extends BroadcastReceiver {

        public interface Listener {}

        public final Listener listener;

        public SessionReceiver(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int subEvent;
            if (intent.getAction().equals(StringDecoder.a(""))) {
                // A missing extra gives Integer.MIN_VALUE, which matches neither case, so such a
                // broadcast is ignored.
                subEvent = intent.getIntExtra(StringDecoder.a(""), -2147483648);
                switch (subEvent) {
                    case 10: {
                        // Each stored event is only used for its type and widget id; the event
                        // actually drawn is the current one from WidgetEventStore, so widgets
                        // whose event has since been removed are skipped.
                        Iterator<WidgetEvent> iterator = ((SessionListenerImpl) listener).controller.sessionEvents.values().iterator();
                        while (iterator.hasNext()) {
                            WidgetEvent widgetEvent = iterator.next();
                            WidgetEvent curEvent = WidgetEventStore.getInstance().getEvent(widgetEvent.getConfig().type, widgetEvent.getWidgetId());
                            if (curEvent != null) {
                                AppLog2.logDebug(StringDecoder.a("") + curEvent);
                                BaseWidgetProvider.showWidget(curEvent, StringDecoder.a(""));
                            }
                        }
                        break;
                    }

                    // Sub-event 12 redraws exactly as 10 does.
                    case 12: {
                        Iterator<WidgetEvent> iterator = ((SessionListenerImpl) listener).controller.sessionEvents.values().iterator();
                        while (iterator.hasNext()) {
                            WidgetEvent widgetEvent = iterator.next();
                            WidgetEvent curEvent = WidgetEventStore.getInstance().getEvent(widgetEvent.getConfig().type, widgetEvent.getWidgetId());
                            if (curEvent != null) {
                                AppLog2.logDebug(StringDecoder.a("") + curEvent);
                                BaseWidgetProvider.showWidget(curEvent, StringDecoder.a(""));
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Works like SessionReceiver, but over updateEvents, and its listener must be an
     * UpdateListenerImpl.
     */
    public static class UpdateReceiver extends BroadcastReceiver {

        public interface Listener {}

        public static final String ACTION = StringDecoder.a("");

        public final Listener listener;

        public UpdateReceiver(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int subEvent;
            if (!ACTION.equals(intent.getAction()))
                return;
            // The default of 4 matches no case, so a broadcast without the extra does nothing.
            subEvent = intent.getIntExtra(StringDecoder.a(""), 4);
            switch (subEvent) {
                case 1: {
                    Iterator<WidgetEvent> iterator = ((UpdateListenerImpl) listener).controller.updateEvents.values().iterator();
                    while (iterator.hasNext()) {
                        WidgetEvent widgetEvent = iterator.next();
                        WidgetEvent curEvent = WidgetEventStore.getInstance().getEvent(widgetEvent.getConfig().type, widgetEvent.getWidgetId());
                        if (curEvent != null) {
                            AppLog2.logDebug(StringDecoder.a("") + curEvent);
                            BaseWidgetProvider.showWidget(curEvent, StringDecoder.a(""));
                        }
                    }
                    break;
                }

                // Sub-event 3 redraws exactly as 1 does.
                case 3: {
                    Iterator<WidgetEvent> iterator = ((UpdateListenerImpl) listener).controller.updateEvents.values().iterator();
                    while (iterator.hasNext()) {
                        WidgetEvent widgetEvent = iterator.next();
                        WidgetEvent curEvent = WidgetEventStore.getInstance().getEvent(widgetEvent.getConfig().type, widgetEvent.getWidgetId());
                        if (curEvent != null) {
                            AppLog2.logDebug(StringDecoder.a("") + curEvent);
                            BaseWidgetProvider.showWidget(curEvent, StringDecoder.a(""));
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Passes every broadcast with its action to the listener, with no sub-event filtering.
     */
    public static class PinReceiver extends BroadcastReceiver {

        public interface Listener {
            void onResult();
        }

        public static final String ACTION = StringDecoder.a("");

        public final Listener listener;

        public PinReceiver(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION.equals(intent.getAction())) {
                listener.onResult();
            }
        }
    }

    // Gives the session receiver access to this controller's events
    private class SessionListenerImpl implements SessionReceiver.Listener {
        /**
         * Bound to the enclosing controller when the listener is created, which is how the static
         * receiver classes reach a controller's maps.
         */
        private final WidgetController controller = WidgetController.this;
    }

    // Gives the update receiver access to this controller's events
    private class UpdateListenerImpl implements UpdateReceiver.Listener {
        private final WidgetController controller = WidgetController.this;
    }

    /**
     * The key is sessionId, then the StringDecoder.a value, then widgetId; the first event added
     * under a key stays, and later events with the same key are ignored.
     */
    public final HashMap<String, WidgetEvent> sessionEvents = new HashMap<>();
    public final HashMap<String, WidgetEvent> updateEvents = new HashMap<>();
    public final HashMap<String, WidgetEvent> pinEvents = new HashMap<>();

    /**
     * Each receiver stays null until the first event is added to its map, and after that it is
     * created only once.
     */
    public SessionReceiver sessionReceiver;
    public UpdateReceiver updateReceiver;
    public PinReceiver pinReceiver;

    public void addPinEvent(WidgetEvent event) {
        // Example: sessionId "s1" and widget id 5 give "s1" + separator + "5". The same widget in
        // another session gets its own entry.
        String key = event.getConfig().sessionId + StringDecoder.a("") + event.getWidgetId();
        if (!this.pinEvents.containsKey(key)) {
            this.pinEvents.put(key, event);
            // Once the receiver exists, the new map entry is enough, because the lambda reads
            // pinEvents at broadcast time.
            if (this.pinReceiver != null) {
                return;
            }
            // Unlike the other two receivers, the pin receiver's listener is a lambda that redraws
            // the pin events without checking any sub-event extra.
            this.pinReceiver = new PinReceiver(() -> {
                AppLog2.logDebug(StringDecoder.a(""));
                Iterator<WidgetEvent> iterator = WidgetController.this.pinEvents.values().iterator();
                while (iterator.hasNext()) {
                    WidgetEvent widgetEvent = iterator.next();
                    WidgetEvent curEvent = WidgetEventStore.getInstance().getEvent(widgetEvent.getConfig().type, widgetEvent.getWidgetId());
                    if (curEvent != null) {
                        AppLog2.logDebug(StringDecoder.a("") + curEvent);
                        BaseWidgetProvider.showWidget(curEvent, StringDecoder.a(""));
                    }
                }
            });
            Context context = AppInitializer.Holder.INSTANCE.application;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PinReceiver.ACTION);
            // Registered on the application context, so it lives as long as the process and not as
            // long as a single Activity.
            context.registerReceiver(this.pinReceiver, intentFilter);
        }
    }

    /**
     * Same insert-then-register-once flow as addPinEvent, for the session map and receiver.
     */
    public void addSessionEvent(WidgetEvent event) {
        String key = event.getConfig().sessionId + StringDecoder.a("") + event.getWidgetId();
        if (!this.sessionEvents.containsKey(key)) {
            this.sessionEvents.put(key, event);
            if (this.sessionReceiver != null) {
                return;
            }
            this.sessionReceiver = new SessionReceiver(new SessionListenerImpl());
            Context context = AppInitializer.Holder.INSTANCE.application;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.a(""));
            context.registerReceiver(this.sessionReceiver, intentFilter);
        }
    }

    /**
     * Same insert-then-register-once flow as addPinEvent, for the update map and its receiver
     * action.
     */
    public void addUpdateEvent(WidgetEvent event) {
        String key = event.getConfig().sessionId + StringDecoder.a("") + event.getWidgetId();
        if (!this.updateEvents.containsKey(key)) {
            this.updateEvents.put(key, event);
            if (this.updateReceiver != null) {
                return;
            }
            this.updateReceiver = new UpdateReceiver(new UpdateListenerImpl());
            Context context = AppInitializer.Holder.INSTANCE.application;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UpdateReceiver.ACTION);
            context.registerReceiver(this.updateReceiver, intentFilter);
        }
    }
}
