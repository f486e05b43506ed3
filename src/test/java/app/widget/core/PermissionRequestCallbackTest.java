/*
 * Checks that PermissionRequestCallback, when told some permissions were denied, delivers a result
 * array to the holder's fragment with one grant code per asked permission, in asked order. A
 * Robolectric activity hosts the fragment so the callback has an attached fragment to deliver to.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestCallbackTest {

    public static class AskingFragment extends Fragment {
        /**
         * Holds the last grantResults array passed to onRequestPermissionsResult, and stays null
         * until a result is delivered.
         */
        int[] results;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            results = grantResults;
        }
    }

    @Test
    public void deniedAnswerMarksOnlyTheDeniedPermissionsInTheFragmentsResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AskingFragment fragment = new AskingFragment();
        // commitNow attaches the fragment synchronously, so it is already added when the callback
        // delivers.
        activity.getFragmentManager().beginTransaction().add(fragment, "ask").commitNow();
        List<String> asked = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ArrayList<String> denied = new ArrayList<>(Arrays.asList(Manifest.permission.RECORD_AUDIO));

        new PermissionRequestCallback(new PermissionHolder(fragment), asked, 5, denied).onDenied(denied, false);

        // Asked order is CAMERA then RECORD_AUDIO and only RECORD_AUDIO was denied, so the second
        // slot is -1 and CAMERA keeps 0.
        assertArrayEquals(new int[]{0, -1}, fragment.results);
    }
}
