/*
 * A null uri or an empty scheme, as with a bare path, fails the check.
 */
package com.ss.android.downloadlib.control;

import android.net.Uri;
import android.text.TextUtils;

/** Whether a uri the library is asked to open can be opened at all: it has a scheme. */
public class UriValidator {

    public static boolean isValid(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getScheme());
    }
}
