package app.widget.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Screen and process helpers of the ad SDK layer.
 */
public final class AppUtils2 {

    public static final AppUtils2 INSTANCE = new AppUtils2();

    private AppUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The SDK runs only in the app's own main process. */
    public static boolean isHostEnv(Context context) {
        if (context == null) {
            return false;
        }
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName == null || processName.equals(context.getPackageName());
    }
}
