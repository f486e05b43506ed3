/*
 * Reacts to the result of a permission request. On denial it passes itself, the denied permissions
 * and the do-not-ask-again flag to Notifier.notifyChanged. On grant it builds an Intent from a
 * decoded action, category and MIME type and starts it for a result.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

public final class FilePickPermissionCallback implements PermissionResultListener {
    public final Activity activity;
    public final int requestCode;

    public FilePickPermissionCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        Notifier.notifyChanged(this,permissions,doNotAskAgain);

    }

    @Override
    public void onGranted(@NonNull List<String> granted, boolean requestedPermission) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        // The result is delivered to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
