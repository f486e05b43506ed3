/*
 * Drives a permission request to a permanent denial on a Robolectric activity at SDK 35.
 * requestPermissions shows a loading dialog and adds a request fragment, and the test then feeds
 * that fragment a denied result directly. It checks that the listener heard the denial as final,
 * that the dialog is gone and that an app-details settings screen was started for a result.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Logger5PermissionTest {

    /**
     * onDenied fills these with the denied permissions and the never-ask-again flag, so the test
     * can read both after the result.
     */
    private final List<String> denied = new ArrayList<>();
    private boolean doNotAskAgain;

    private final PermissionResultListener listener = new PermissionResultListener() {
        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            denied.addAll(permissions);
            doNotAskAgain = never;
        }
    };

    @Test
    public void deniedForGoodSendsUserToAppSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String permission = Manifest.permission.CAMERA;

        CommonUtils.requestPermissions(activity, "tips", permission, listener);
        assertNotNull(CommonUtils.loadingDialog);
        // The fragment is added by a transaction, and running the pending transactions makes it
        // findable by its tag at once.
        activity.getFragmentManager().executePendingTransactions();
        PermissionRequest.RequestFragment fragment = (PermissionRequest.RequestFragment)
                activity.getFragmentManager().findFragmentByTag(PermissionRequest.FRAGMENT_TAG);
        assertNotNull(fragment);

        // the user says no and the system will not ask again (no rationale to show)
        fragment.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE,
                new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(1, denied.size());
        assertTrue(doNotAskAgain);
        assertNull(CommonUtils.loadingDialog);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.intent.getAction());
        // The settings screen must be started with request code 1025 exactly.
        assertEquals(1025, next.requestCode);
    }
}
