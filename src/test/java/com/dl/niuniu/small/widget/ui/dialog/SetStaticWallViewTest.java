/*
 * Checks that tapping the lock-screen button on the static wallpaper choice view hands the view
 * and position 2 to its listener, and hides the view.
 */
package com.dl.niuniu.small.widget.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetStaticWallViewTest {

    @Test
    public void lockScreenButtonHandsTheLockChoiceOnAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SetStaticWallView view = new SetStaticWallView(activity, null);
        // The lambda cannot assign local variables, so it writes both arguments into this array
        // for the asserts.
        final Object[] chosen = new Object[2];
        view.listener = (setWallView, position) -> {
            chosen[0] = setWallView;
            chosen[1] = position;
        };

        view.findViewById(R.id.dialog_set_static_wall_lock).performClick();

        assertSame(view, chosen[0]);
        // Position 2 is the value the lock button reports; it is boxed to an Integer when stored
        // in the array.
        assertEquals(2, chosen[1]);
        assertEquals(View.GONE, view.getVisibility());
    }
}
