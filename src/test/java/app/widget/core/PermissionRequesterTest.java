/*
 * Exercises the permission request path. PermissionRequest adds a RequestFragment under
 * FRAGMENT_TAG, and the test feeds that fragment a mixed answer to see the granted and denied
 * permissions split between the listener's two callbacks. A second test checks that
 * PermissionChecker counts a permission that is not held, with no rationale, as permanently
 * denied.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void partAnswerGivesTheGrantedAndTheDeniedPermissionsToTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous listener store results that the test reads
        // afterwards, since captured locals must be effectively final.
        final List<?>[] granted = {null};
        final List<?>[] denied = {null};
        // Starts as true, so the later assertFalse proves onGranted really ran with allGranted
        // false.
        final boolean[] all = {true};
        PermissionRequest request = new PermissionRequest(activity);
        request.permissions.add(Manifest.permission.CAMERA);
        request.permissions.add(Manifest.permission.RECORD_AUDIO);

        request.request(new PermissionResultListener() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                granted[0] = permissions;
                all[0] = allGranted;
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                denied[0] = permissions;
            }
        });
        // The fragment is added by a transaction; executing pending transactions is what lets
        // findFragmentByTag find it.
        activity.getFragmentManager().executePendingTransactions();
        PermissionRequest.RequestFragment fragment = (PermissionRequest.RequestFragment)
                activity.getFragmentManager().findFragmentByTag(PermissionRequest.FRAGMENT_TAG);
        // Calls the fragment directly with one granted and one denied result, in place of a real
        // user answer.
        fragment.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), granted[0]);
        assertFalse(all[0]);
        assertEquals(Collections.singletonList(Manifest.permission.RECORD_AUDIO), denied[0]);
    }

    @Test
    public void deniedPermissionWithoutRationaleIsPermanentlyDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionChecker checker = new PermissionChecker();

        // RECORD_AUDIO is not granted to the Robolectric activity, and with no rationale to show,
        // the checker reports it as permanently denied.
        assertFalse(checker.hasPermission(activity, Manifest.permission.RECORD_AUDIO, false));
        assertTrue(checker.isPermissionPermanentlyDenied(activity, Manifest.permission.RECORD_AUDIO));
    }
}
