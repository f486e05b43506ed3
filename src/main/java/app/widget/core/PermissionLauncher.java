/*
 * Starts a permission prompt by adding a UI-less RequestFragment under
 * PermissionRequest.FRAGMENT_TAG. The fragment is loaded with a copy of the permissions and the
 * listener, and asks once it is created.
 */
package app.widget.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for permissions through {@link PermissionRequest.RequestFragment}, added headless to the activity.
 */
public final class PermissionLauncher {

    public static void launch(Activity activity, List<String> permissions, PermissionHandler source, PermissionResultListener callback) {
        PermissionRequest.RequestFragment fragment = new PermissionRequest.RequestFragment();
        // A copy is taken, so later changes to the caller's list do not reach the fragment.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.listener = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw.
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionRequest.FRAGMENT_TAG).commitAllowingStateLoss();
    }
}
