/*
 * Callback for permission results. Implementers must handle grants. onDenied has a default that
 * forwards the denied list and the never-ask flag to Notifier.notifyChanged.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The answer to a permission request: the permissions granted (and whether all were), or the
 * permissions denied (and whether the user asked never to be asked again).
 */
public interface PermissionResultListener {

    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        Notifier.notifyChanged(this, permissions, doNotAskAgain);
    }
}
