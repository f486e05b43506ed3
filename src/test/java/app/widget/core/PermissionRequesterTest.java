package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void heldPermissionIsAnsweredGrantedThroughThePermissionRequest() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<?>[] granted = {null};
        final boolean[] all = {false};

        PermissionRequester.requestPermissions(null, activity, Collections.singletonList(Manifest.permission.CAMERA),
                new PermissionResultListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        granted[0] = permissions;
                        all[0] = allGranted;
                    }
                });

        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), granted[0]);
        assertTrue(all[0]);
    }

    @Test
    public void deniedPermissionWithoutRationaleIsPermanentlyDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionChecker checker = new PermissionChecker();

        assertFalse(checker.hasPermission(activity, Manifest.permission.RECORD_AUDIO, false));
        assertTrue(checker.isPermissionPermanentlyDenied(activity, Manifest.permission.RECORD_AUDIO));
    }
}
