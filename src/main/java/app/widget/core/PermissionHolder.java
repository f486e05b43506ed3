/*
 * Wraps one framework android.app.Fragment, not an androidx one, in a final field that the
 * constructor sets once.
 */
package app.widget.core;

import android.app.Fragment;

/**
 * The fragment a permission request answers: the result goes to its onRequestPermissionsResult.
 */
public class PermissionHolder {
    public final Fragment fragment;

    public PermissionHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
