/*
 * Checks that AppContextHolder2, once initialised with the application, stops returning an
 * activity after that activity is paused, stopped and destroyed. It must still return the
 * application context.
 */
package app.widget.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolder2Test {

    @Test
    public void destroyedActivityIsNoLongerHandedOut() {
        AppContextHolder2.init(RuntimeEnvironment.getApplication());
        // setup takes the activity through create, start and resume, so it is tracked as resumed
        // before the later steps release it.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();

        assertNull(AppContextHolder2.getResumedActivity());
        assertNull(AppContextHolder2.getCurrentActivity());
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder2.getAppContext());
    }
}
