/*
 * Checks MainActivity's tab screen. launcher.start is expected to start MainActivity, which is
 * then built from that same intent; it shows four tabs with the pager on page 0 and holds a
 * MeFragNew at index 3 of its FragmentAdapter. Selecting tab 3 moves the pager and resumes that
 * fragment with its settings view in place. Idling the main looper lets the work posted by the
 * selection run before the checks.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.FragmentAdapter;
import com.dl.niuniu.small.widget.setting.ui.MeFragNew;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void mainScreenShowsFourTabsAndTheMeTabShowsMeFragNew() {
        Application app = RuntimeEnvironment.getApplication();
        // started the way SplashActivity starts it
        MainActivity.launcher.start(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        // The resumed and visible checks below only hold if getItem(3) returns the fragment the
        // pager attached, not a new instance.
        Fragment me = ((FragmentAdapter) pager.getAdapter()).getItem(3);
        assertTrue(me instanceof MeFragNew);

        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, pager.getCurrentItem());
        assertTrue(me.isResumed());
        assertTrue(me.getUserVisibleHint());
        assertNotNull(me.getView().findViewById(R.id.voice_mime_tab_setting));
    }
}
