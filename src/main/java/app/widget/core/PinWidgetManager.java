/*
 * Checks whether the launcher can pin app widgets and maps a widget config type to its provider
 * class. It also picks which placed widget answers a pin request. requestPin runs at most once per
 * manager, either directly or from PinResultReceiver. It unregisters the manager's receiver, lists
 * the widget ids for the config type's provider, and reports the first id that WidgetEventStore
 * has no event for. The result goes to the callback as onSuccess(id), or onFail when no such id
 * exists.
 */
package app.widget.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider1x1;
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x2;
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider3x3;
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x2;
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x4;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

public class PinWidgetManager {
    public static final String TAG = StringDecoder.a("");

    public interface PinCallback {
        void onSuccess(int id);
        void onFail();
    }

    /**
     * Inner receiver whose broadcasts finish the pin flow for the enclosing manager. Any exception
     * from requestPin is passed to ErrorReporter rather than rethrown inside onReceive.
     */
    public class PinResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog2.logWarnTagged(PinWidgetManager.TAG, StringDecoder.a("") + intent);
            try {
                // The call is made only on API 25 and above.
                if (Build.VERSION.SDK_INT >= 25) {
                    PinWidgetManager.requestPin(PinWidgetManager.this);
                }
            } catch (Exception e) {
                ErrorReporter.reportError(e);
            }

        }
    }

    /**
     * Requires API 26 or higher, a launcher that accepts pinned widgets, and a device that
     * DeviceUtil does not report as an emulator. The SDK check comes first, so
     * isRequestPinAppWidgetSupported, an API 26 method, is never called on older systems.
     */
    public static boolean isPinSupported() {
        boolean supported = (Build.VERSION.SDK_INT >= 26) &&
                AppWidgetManager.getInstance(AppInitializer.Holder.INSTANCE.application).isRequestPinAppWidgetSupported()
                && !DeviceUtil.isEmulator();
        return supported;
    }

    public PinCallback callback;
    public BaseConfig config;
    public PinResultReceiver pinReceiver;
    /**
     * Set by the first requestPin call so that later broadcasts or calls return early.
     */
    public boolean requested = false;

    public static String getRomName() {
        String name;
        if (DeviceUtil.isEmulator()) {
            name = StringDecoder.a("");
        } else if (DeviceUtil.isVirtualDevice()) {
            name = StringDecoder.a("");
        } else {
            name = StringDecoder.a("");
        }
        return name;
    }

    /**
     * Type 3 maps to the 4x2 provider and type 4 to the 3x3 provider, so the numbers do not follow
     * size order. Any type other than 1 to 5 returns null.
     */
    public final Class<?> getProviderClass(int type) {
        if (type == 1) return LocalWidgetProvider1x1.class;
        if (type == 2) return LocalWidgetProvider2x2.class;
        if (type == 3) return LocalWidgetProvider4x2.class;
        if (type == 4) return LocalWidgetProvider3x3.class;
        if (type == 5) return LocalWidgetProvider4x4.class;

        return null;
    }

    public static void requestPin(PinWidgetManager manager) {
        // Checking and setting the flag before any work means a repeated broadcast cannot report a
        // second result or unregister twice.
        if (manager.requested) return;

        manager.requested = true;

        try {
            // Unregistering fails if the receiver was never registered or was already removed;
            // that exception is reported and the pin lookup still goes ahead.
            AppInitializer.Holder.INSTANCE.application.unregisterReceiver(manager.pinReceiver);
        } catch (Exception e) {
            ErrorReporter.reportError(e);
        }

        Application application = AppInitializer.Holder.INSTANCE.application;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(application);

        Class<?> providerClass = manager.getProviderClass(manager.config.type);
        // The ComponentName is built from the app's package and the provider's canonical name, so
        // only widgets of this one size are listed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(application.getPackageName(), providerClass.getCanonicalName()));

        // First placed widget that has no event yet
        int widgetId = -1;
        for (int value : appWidgetIds) {
            if (WidgetEventStore.getInstance().getEvent(manager.config.type, value) == null) {
                widgetId = value;
                break;
            }
        }
        AppLog2.logWarnTagged(TAG, StringBuilderUtil.concat("", new StringBuilder(), widgetId));

        // Example: ids [7, 9] where 7 already has an event and 9 has none give widgetId 9 and
        // onSuccess(9); ids [7], or no ids at all, leave -1 and call onFail. A null callback means
        // nothing is reported.
        if (widgetId == -1) {
            if (manager.callback != null) {
                manager.callback.onFail();
            }
        } else if (manager.callback != null) {
            manager.callback.onSuccess(widgetId);
        }
    }
}
