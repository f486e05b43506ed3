/*
 * Returns a new two-element array holding x then y in screen pixels, or null for a null view.
 */
package com.kwad.sdk.widget.util;

import android.view.View;

import androidx.annotation.Nullable;

// Where a view stands on the screen.
public final class ViewLocationUtils {
    @Nullable
    public static int[] getLocation(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
