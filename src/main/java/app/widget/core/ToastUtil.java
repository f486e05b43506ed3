/*
 * Shows short and long text toasts, choosing between the platform Toast and ToastHelper. init runs
 * lazily on the first non-empty message and caches its device-based decision in static flags, so
 * the choice is made once per process.
 */
package app.widget.core;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    public static boolean useSystemToast = false;
    public static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        // The platform toast is chosen on devices that DeviceUtil flags, and the first check
        // applies only from API level 31.
        if ((DeviceUtil.hasToastIssueOnS() && Build.VERSION.SDK_INT >= 31) || DeviceUtil.hasToastIssue() || DeviceUtil.blocksCustomToast()) {
            useSystemToast = true;
        }
        initialized = true;
    }

    public static void showLong(String str) {
        // Empty or null text is ignored before init, so no toast is ever shown for it.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        init();
        if (useSystemToast) {
            Toast.makeText(AppInitializer.Holder.INSTANCE.application, str, 0).show();
        } else {
            // These style fields are static and shared, so each call sets them just before showing
            // to override the other method's values.
            ToastHelper.textSize = 18;
            ToastHelper.gravity = 17;
            ToastHelper.xOffset = 0;
            ToastHelper.yOffset = 0;
            ToastHelper.show(str == null ? ToastHelper.nullText : str, 0);
        }
    }

    public static void showShort(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        init();
        if (useSystemToast) {
            Toast.makeText(AppInitializer.Holder.INSTANCE.application, str, 0).show();
        } else {
            ToastHelper.textSize = 16;
            ToastHelper.gravity = 16;
            ToastHelper.xOffset = 0;
            ToastHelper.yOffset = 0;
            ToastHelper.show(str == null ? ToastHelper.nullText : str, 1);
        }
    }
}
