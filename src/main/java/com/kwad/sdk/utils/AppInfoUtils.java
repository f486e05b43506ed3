/*
 * getIdentitySuffix ignores its context and always returns the same constant.
 */
package com.kwad.sdk.utils;

import android.content.Context;

// The suffix the SDK adds to the package name to form the app identity: one of its hidden values,
// so it reads empty here and the identity is the package name alone.
public final class AppInfoUtils {

    public static String getIdentitySuffix(Context context) {
        return "";
    }
}
