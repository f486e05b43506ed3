/*
 * Checks the activity that a pinned shortcut opens. When it is created with a package name in its
 * intent, it starts that package's launchable activity and finishes itself.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.widget.core.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IconLauncherActivityTest {

    @Test
    public void startsTheChosenAppAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // install returns the component of the launchable activity it registers, and the started
        // intent must target exactly that component.
        ComponentName main = IconAppsTestSupport.install(app, "com.example.notes", "Notes");

        // the extra the pinned shortcut's intent carries the package under
        Intent intent = new Intent(app, IconLauncherActivity.class).putExtra("", "com.example.notes");
        // Only create() runs. Both the launch and the finish must happen inside onCreate, with no
        // start or resume.
        ActivityController<IconLauncherActivity> controller =
                Robolectric.buildActivity(IconLauncherActivity.class, intent).create();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertTrue(controller.get().isFinishing());
    }
}
