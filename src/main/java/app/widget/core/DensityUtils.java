/*
 * Converts dp to pixels with the system display density and adds 0.5; for example, 10dp at density
 * 2.0 gives 20.5, so truncating to int rounds to the nearest pixel.
 */
package app.widget.core;

import android.content.res.Resources;

/**
 * dp to pixels on the device's screen density (no context needed).
 */
public final class DensityUtils {

    public static float dpToPx(float dp) {
        return Resources.getSystem().getDisplayMetrics().density * dp + 0.5F;
    }
}
