/*
 * Static helpers for permission names: null-tolerant equality and membership tests, copying an
 * array into a list, and the Activity rationale query.
 */
package app.widget.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Helpers on permission names and lists.
 */
public final class PermissionList {

    public static boolean isSameString(String permission, String other) {
        // A null permission never matches, not even another null: isSameString(null, null) is
        // false.
        return permission != null && permission.equals(other);
    }

    public static boolean containsMatching(Collection<String> permissions, String permission) {
        // A null collection is treated as containing nothing.
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (isSameString(p, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsMatchingArray(String[] permissions, String permission) {
        // Arrays.asList throws NullPointerException on a null array, unlike the collection
        // version, which accepts null.
        return containsMatching(Arrays.asList(permissions), permission);
    }

    public static ArrayList<String> toArrayList(String[] permissions) {
        // Always returns a new list the caller can modify; a null array gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        if (permissions != null) {
            list.addAll(Arrays.asList(permissions));
        }
        return list;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // This is false both when the user chose not to be asked again and when the permission has
        // never been requested.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
