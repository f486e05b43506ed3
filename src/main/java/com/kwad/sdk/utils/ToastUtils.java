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
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
