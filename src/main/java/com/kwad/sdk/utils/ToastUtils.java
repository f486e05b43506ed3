/*
 * Shows toasts only when there is a context and non-empty text. showToast maps a millisecond
 * duration onto the two toast lengths: 2000 or less gives LENGTH_SHORT, and 3000 gives
 * LENGTH_LONG.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    // Shows the text as a short toast; false when there is nothing to show.
    public static boolean showText(Context context, String tag, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        return true;
    }

    // Shows the text as a toast; a duration over two seconds makes it a long one.
    public static void showToast(Context context, String text, long durationMs) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
