/*
 * Routes two specific permission strings to PrimaryPermissionIntent and SecondaryPermissionIntent
 * for building the Intent and for canHandle, and passes every other permission to PermissionImpl.
 * The first matching string wins.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class PermissionIntentHandler extends PermissionImpl {
    @Override
    public Intent getIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return PrimaryPermissionIntent.getIntent(context);
        } else if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return SecondaryPermissionIntent.getIntent(context);
        }

        return super.getIntent(context, permission);
    }

    @Override
    public boolean canHandle(@NonNull Context context, @NonNull String permission) {
        if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return PrimaryPermissionIntent.canHandle(context);
        } else if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return SecondaryPermissionIntent.canHandle(context);
        }

        return super.canHandle(context, permission);
    }

    @Override
    public boolean handleRequest(@NonNull Activity activity, @NonNull String permission) {
        // handleRequest returns false for every permission; the comparison below does not change
        // the result.
        if (PermissionList.isSameString(permission,
                StringDecoder.decode(""))) {
            return false;
        }
        if (!PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            PermissionList.isSameString(permission, StringDecoder.decode(""));
        }
        return false;
    }
}
