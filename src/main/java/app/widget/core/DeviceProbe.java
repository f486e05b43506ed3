/*
 * Three static probes over system services. getSummary names the active network, getStats wraps
 * the display metrics to give width and height in pixels as text, and getDetails wraps the carrier
 * name. A missing service gives an empty string rather than an exception.
 */
package app.widget.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/** What {@link AppInfoBuilder} reports about the device: network, screen and carrier. */
public class DeviceProbe {

    /** The active network's type name, "" when offline. */
    public static String getSummary(Context context) {
        // Calling this requires the ACCESS_NETWORK_STATE permission.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public static Stats getStats(Context context) {
        return new Stats(context.getResources().getDisplayMetrics());
    }

    public static Details getDetails(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null telephony service gives an empty label.
        return new Details(manager == null ? "" : manager.getNetworkOperatorName());
    }

    /** The screen size in pixels. */
    public static class Stats {
        private final DisplayMetrics metrics;

        /**
         * Stores the metrics object itself, and the getters read its fields when they are called.
         */
        Stats(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /**
         * Width and height come back as decimal strings, for example 1080 and 2400.
         */
        public String primaryValue() {
            return String.valueOf(metrics.widthPixels);
        }

        public String secondaryValue() {
            return String.valueOf(metrics.heightPixels);
        }
    }

    /** The carrier's name. */
    public static class Details {
        public final String label;

        Details(String label) {
            this.label = label;
        }
    }
}
