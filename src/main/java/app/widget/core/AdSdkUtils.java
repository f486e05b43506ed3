/*
 * Static helpers for unit conversion, process checks and labels, plus a shared day-stamp format.
 * The instance has no state.
 */
package app.widget.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Screen and process helpers of the ad SDK layer.
 */
public final class AdSdkUtils {

    public static final AdSdkUtils INSTANCE = new AdSdkUtils();

    /** Day stamp of the ad daily limits: one value per calendar day. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private AdSdkUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, truncated
        // to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // Inverse of dpToPx with the same rounding. With density 2.75, 28 px gives 10.18 + 0.5,
        // truncated to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The SDK runs only in the app's own main process. */
    public static boolean isHostEnv(Context context) {
        if (context == null) {
            return false;
        }
        // Below API 28 the name is left null, so any non-null context counts as the host process.
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName == null || processName.equals(context.getPackageName());
    }

    /** The app's label as the launcher shows it, for the ad SDKs' config. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
