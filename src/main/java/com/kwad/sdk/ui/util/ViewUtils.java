/*
 * Stateless helpers over Context and View: finding an activity through wrapper chains, reading and
 * writing FrameLayout gravity, and reading the screen's pixel size.
 */
package com.kwad.sdk.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewUtils {
    // The activity a context belongs to; null when it belongs to none.
    public static Activity getActivity(Context context) {
        // Unwraps base contexts until an Activity appears; an application context or any other
        // non-wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // The gravity a view is laid out with in its frame; -1 when it has no frame layout params.
    public static int getGravity(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) params).gravity;
        }
        return -1;
    }

    public static void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            // setLayoutParams is called again so the view is laid out with the new gravity; other
            // params types are left untouched.
            view.setLayoutParams(params);
        }
    }

    public static int getScreenWidth(Context context) {
        // Pixels from the display metrics of the context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
