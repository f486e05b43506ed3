package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Class used to control the permission request
 */
public class PermissionChecker extends PermissionDelegate {

    /**
     * Check whether the permission is permanently denied
     *
     * @param activity The context of the activity requesting permission
     * @param permission The permission to be checked
     * @return Whether the permission is permanently denied
     */
    @Override
    public boolean isPermissionPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return CommonUtils.isAtLeastUpsideDownCake() && PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission)
                    && !PermissionList.shouldShowRationale(activity, permission);
        }
        return super.isPermissionPermanentlyDenied(activity, permission);
    }

    /**
     * Check whether the permission is granted
     *
     * @param context The context of the activity requesting permission
     * @param permission The permission to be checked
     * @return Whether the permission is granted
     */
    @Override
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionList.isSameString(permission, StringDecoder.decode(""))) {
            return !CommonUtils.isAtLeastUpsideDownCake() || PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(permission);
        }
        return super.isPermissionGranted(context, permission);
    }

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission, boolean autoRequest) {
        if (CommonUtils.isAtLeastUpsideDownCake()
                && PermissionList.containsMatchingArray(new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode("")},
                permission)
                )
            return isPermissionGranted(context, StringDecoder.decode(""));
        else
            return super.hasPermission(context, permission, autoRequest);
    }
}
