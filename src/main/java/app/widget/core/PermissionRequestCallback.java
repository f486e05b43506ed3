/*
 * Forwards a permission request outcome to the host fragment's onRequestPermissionsResult with the
 * original request code. It builds the grant array in the order of the requested permissions list,
 * and only while the fragment is attached.
 */
package app.widget.core;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 请求回调
 */
public class PermissionRequestCallback implements PermissionResultListener {

    public final PermissionHolder host;
    public final List permissions;
    public final int requestCode;
    public final ArrayList deniedPermissions;

    public PermissionRequestCallback(PermissionHolder host, List permissions,
                                            int requestCode, ArrayList deniedPermissions) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onDenied(@NonNull List<String> denied, boolean never) {
        // Results for a detached fragment are dropped so it receives no callback.
        if (!host.fragment.isAdded()) {
            return;
        }
        // 被拒绝的权限记为 DENIED，其余记为 GRANTED
        int[] grantResult = new int[permissions.size()];

        // Each requested permission is DENIED when PermissionList.containsMatching finds it in
        // deniedPermissions, otherwise GRANTED. For example, permissions [A, B] with
        // deniedPermissions [B] give [GRANTED, DENIED].
        for (int i = 0; i < permissions.size(); i++) {
            grantResult[i] = PermissionList.containsMatching(deniedPermissions, (String) permissions.get(i))
                    ? PackageManager.PERMISSION_DENIED
                    : PackageManager.PERMISSION_GRANTED;
        }

        // The permissions list must hold Strings so it can become the String[] the fragment
        // callback expects.
        host.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), grantResult);
    }

    @Override
    public void onGranted(@NonNull List<String> granted, boolean all) {
        // A partial grant produces nothing here. Only a full grant to an attached fragment reports
        // every permission as GRANTED.
        if (all && host.fragment.isAdded()) {
            // 全部授予时，所有权限均记为已授予
            int[] grantResult = new int[permissions.size()];
            Arrays.fill(grantResult, PackageManager.PERMISSION_GRANTED);

            host.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), grantResult);
        }
    }

}
