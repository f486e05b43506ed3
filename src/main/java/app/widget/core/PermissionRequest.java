/*
 * There are two paths. request() checks each permission with checker; if all are held it answers
 * onGranted(copy, true) at once, otherwise PermissionRequester takes over. RequestFragment is the
 * UI-less fragment that asks the system, splits the answers into granted and denied, removes
 * itself, and then calls PermissionRequester's onGranted and onDenied. Its fields must be set
 * before it is added; if they are not, onCreate removes it without asking.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for runtime permissions from an activity: the permissions already held are answered at
 * once, the others are asked of the user through a headless fragment; the answer goes to a
 * {@link PermissionResultListener}.
 */
public final class PermissionRequest {
    /**
     * The tag under which PermissionLauncher adds the fragment.
     */
    public static final String FRAGMENT_TAG = "PermissionRequest";
    /**
     * The fragment asks with this code and checks it in the result, so results for other codes are
     * ignored.
     */
    public static final int REQUEST_CODE = 1024;

    /** Tells the permissions already held from the ones to ask for. */
    public static final PermissionDelegate checker = new PermissionChecker();

    public final Activity activity;
    /**
     * The caller fills this after construction; an empty list makes request() do nothing.
     */
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void request(PermissionResultListener listener) {
        // A null or finishing activity, or an empty list, returns silently and the listener is
        // never called.
        if (activity == null || activity.isFinishing() || permissions.isEmpty()) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checker.isPermissionGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // A new copy is handed out, so the listener can keep or change it without touching
            // this request.
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionRequester.requestPermissions(null, activity, new ArrayList<>(permissions), listener);
    }

    /**
     * Asks the user once it is attached, answers the listener, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        public ArrayList<String> permissions;
        public PermissionResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Plain fields are not restored when the system recreates a fragment from saved state.
            // A recreated fragment therefore finds them null and removes itself.
            if (permissions == null || listener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request is made from onCreate, so the prompt appears as soon as the fragment is
            // added.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // names and results are parallel arrays. For example, names [a, b] with results
            // [GRANTED, DENIED] give granted [a] and denied [b].
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            PermissionResultListener answer = listener;
            // The listener is cleared before removal, so a repeated result for this fragment
            // returns early instead of answering twice.
            listener = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can fire for one result. A partial grant first reports the granted
            // ones with allGranted false, then the denied ones.
            if (!granted.isEmpty()) {
                PermissionRequester.onGranted(null, activity, permissions, granted, denied.isEmpty(), answer);
            }
            if (!denied.isEmpty()) {
                // 不再询问：任一被拒权限不会再弹出系统询问
                boolean doNotAskAgain = false;
                for (String permission : denied) {
                    // One denied permission without a rationale is enough, so the loop stops at
                    // the first. A null activity leaves the flag false.
                    if (activity != null && !PermissionList.shouldShowRationale(activity, permission)) {
                        doNotAskAgain = true;
                        break;
                    }
                }
                // Passes the full requested list alongside the denied subset.
                PermissionRequester.onDenied(null, activity, permissions, denied, doNotAskAgain, answer);
            }
        }
    }
}
