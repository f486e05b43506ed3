/*
 * A singleton of static readers, each returning one device fact as text. They cover build and
 * kernel strings, the first non-loopback hardware address, screen and charging state as 1 or 0,
 * and the primary ABI. They also cover the kernel host name, network type, locale, time zone,
 * language and display size. Most readers catch Throwable, so a missing service, a refused
 * permission or an unreadable file gives an empty string, or false for hasPermission. None keeps
 * state, so they can be called in any order.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device facts the security SDK's collector records: build, kernel, screen, power, network,
 * locale and display of this device, each as text ("" where it cannot be read).
 */
public final class DeviceUtils implements FilterHost {
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {
    }

    /**
     * True when either the calling process or this app holds the permission, so it can be true
     * during a binder call from a process that holds it.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }

    // the hardware address of the first network interface that has one
    public static String getMacAddress() {
        try {
            // Walks interfaces in the order the system lists them and returns the first usable
            // one. If getNetworkInterfaces gives null, Collections.list throws and the catch leads
            // to the empty result.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = nif.getHardwareAddress();
                // Loopback interfaces and those with no hardware address are passed over.
                if (address == null || address.length == 0 || nif.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two lowercase hex digits with colons between, so bytes
                    // 0x02 and 0xAB give 02:ab. Formatter maps negative bytes to 0 through 255,
                    // and Locale.US keeps the digits ASCII.
                    sb.append(String.format(Locale.US, "%02x", b));
                }
                return sb.toString();
            }
        } catch (Throwable t) {
        }
        return "";
    }

    public static String getBuildInfo() {
        // For example, maker M, brand B, model X1, Android 13 at API 33 gives M/B/X1/13/33.
        return Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }

    public static String getKernelInfo() {
        // The os.version system property holds the kernel release; null gives an empty string.
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }

    public static String getScreenState(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // isInteractive is true while the device is awake for the user, so 1 means the screen
            // is on.
            return pm.isInteractive() ? "1" : "0";
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getChargingState(Context context) {
        try {
            // A null receiver reads the sticky battery broadcast once without registering
            // anything.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // EXTRA_PLUGGED is 0 on battery and non-zero for any charger type, so every charger
            // gives 1.
            return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? "1" : "0";
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is in order of preference, so the first entry is the primary ABI.
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    public static String getHostName() {
        // try-with-resources closes the reader even when reading fails.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/hostname"))) {
            String line = reader.readLine();
            // An empty file gives a null line, which becomes an empty string; otherwise
            // surrounding whitespace is trimmed.
            return line == null ? "" : line.trim();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getNetworkClass(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that exists but is not connected is reported as empty, the same as having
            // none.
            return info == null || !info.isConnected() ? "" : info.getTypeName();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getLocale(Context context) {
        try {
            // The configuration's primary locale as text, for example en_US.
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDisplayInfo(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // For example, 1080 by 2400 pixels at 420 dpi gives 1080*2400*420.
            return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
        } catch (Throwable t) {
            return "";
        }
    }
}
