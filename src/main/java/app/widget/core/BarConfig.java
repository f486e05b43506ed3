/*
 * Takes a one-time snapshot of an activity's screen and bar geometry: orientation, smallest width
 * in dp, and status, action and navigation bar sizes in pixels. The constructor reads everything
 * once, so the values go stale after rotation or window changes and a new instance is needed.
 * System bar sizes come from getInternalDimensionSize, which looks up named platform dimension
 * resources and adjusts them for density.
 */
package app.widget.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.R;

public class BarConfig {
    public final int statusBarHeight;
    public final int actionBarHeight;
    public final boolean hasNavigationBar;
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean isPortrait;
    public final float smallestWidth;

    public BarConfig(Activity activity) {
        Resources res = activity.getResources();
        isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // 手机分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Dividing by density converts to dp. For example, a 1080 x 2340 px real display at
        // density 3.0 gives 360 x 780 dp, so smallestWidth is 360.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        smallestWidth = Math.min(widthDp, heightDp);
        statusBarHeight = getInternalDimensionSize(activity, StringDecoder.decodeString(""));
        int actionBarHeight2 = 0;
        View actionBarView = activity.getWindow().findViewById(R.id.action_bar_container);
        if (actionBarView != null) {
            actionBarHeight2 = actionBarView.getMeasuredHeight();
        }
        // A zero height means the container was missing or not yet measured, so the theme's
        // actionBarSize is used instead.
        if (actionBarHeight2 == 0) {
            TypedValue tv = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight2 = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        actionBarHeight = actionBarHeight2;
        // checkNavigationBarShown is evaluated separately for height and width. hasNavigationBar
        // follows only the height, so a bar measured only by width leaves it false.
        navigationBarHeight = checkNavigationBarShown(activity) ? getNavigationBarSize((Context) activity) : 0;
        navigationBarWidth = checkNavigationBarShown(activity) ? getInternalDimensionSize(activity, StringDecoder.decodeString("")) : 0;
        hasNavigationBar = navigationBarHeight > 0;
    }

    public static int getNavigationBarSize(@NonNull Context context) {
        String resName = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        return getInternalDimensionSize(context, resName);
    }

    /**
     * Reads a system dimension resource, rescaled to this context's density when needed.
     */
    public static int getInternalDimensionSize(Context context, String key) {
        // Stays 0 when the identifier lookup finds nothing or the resource throws
        // NotFoundException.
        int result = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier(key,
                    StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            if (resourceId > 0) {
                int resHeight = context.getResources().getDimensionPixelSize(resourceId);
                int sysHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
                // The system value is taken when it is at least the context's value and either the
                // platform is older than Android Q or the key is the one singled out here.
                // Otherwise the context value is rescaled from the context density to the system
                // density and rounded half away from zero. For example, resHeight 72 with system
                // density 3.0 and context density 2.75 gives 78.545, rounded to 79.
                if (sysHeight >= resHeight
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || key.equals(StringDecoder.decodeString("")))) {
                    result = sysHeight;
                } else {
                    float density = context.getResources().getDisplayMetrics().density;
                    float realSize = resHeight * Resources.getSystem().getDisplayMetrics().density / density;
                    result = (int) (realSize >= 0.0f ? realSize + 0.5f : realSize - 0.5f);
                }
            }
        } catch (Resources.NotFoundException e) {
            result = 0;
        }
        return result;
    }

    // Compares the real display size with the usable size to detect a navigation bar.
    @TargetApi(14)
    public final boolean checkNavigationBarShown(Activity context) {
        VisibleInfo info = AppHelper.getNavigationInfo(context);
        // When AppHelper reports the bar enabled but not visible, the metric comparison is skipped
        // and false is returned.
        if (!info.visible && info.enabled) {
            return false;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕信息
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int realHeight = dm.heightPixels;
            int realWidth = dm.widthPixels;
            DisplayMetrics metrics2 = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics2);
            int realHeight2 = metrics2.heightPixels;
            int realWidth2 = metrics2.widthPixels;
            // Real metrics include the area taken by system decorations while getMetrics does not,
            // so any gap means a bar. For example, a real height of 2400 px against a usable 2274
            // px returns true.
            return realWidth - realWidth2 > 0 || realHeight - realHeight2 > 0;
        }
    }

    public boolean isTablet() {
        // True for any smallest width of at least 600 dp, and also whenever the snapshot was taken
        // in portrait.
        return smallestWidth >= 600 || isPortrait;
    }
}
