/*
 * Two outcomes of a request, one method each, neither taking arguments.
 */
package com.ss.android.socialbase.appdownloader.depend;

/**
 * The answer to a permission request.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
