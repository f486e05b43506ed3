/*
 * Runs the app's screens under Robolectric as a manual harness; there are no assertions. start
 * resolves the first activity, builds it with its Intent, and lets the main looper run. It then
 * prints the visible texts, draws the window to a PNG, and moves on to the Intent that activity
 * started. The walk stops at the hops limit or at an intent with no component.
 */
package com.dl.niuniu.small.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: `mvn -q test -Dtest=Start`. The Application comes
 * from the manifest; the launcher activity starts as Android would start it, and each activity it
 * starts is followed. For each screen it prints the texts shown and writes target/screen-N-Name.png.
 * `-Dactivity=full.class.Name` (with `-Dextra.NAME=value` string extras) starts that activity instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        String name = System.getProperty("activity");
        if (name == null || name.isEmpty()) {
            // setPackage limits the query to this app's own launcher entries; the first match is
            // taken.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
            // Keeping the launcher Intent passes its action and category to the activity, as a
            // real launch would.
            intent = main;
        }
        // For example, -Dextra.mode=demo adds string extra "mode" = "demo"; substring(6) drops
        // "extra.". Only the first screen's intent gets extras.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring(6), System.getProperty(key));
            }
        }
        // -Dhops caps how many screens are visited (default 4), so an app that keeps launching
        // activities still ends.
        int hops = Integer.getInteger("hops", 4);
        for (int screen = 1; intent != null && screen <= hops; screen++) {
            // Makes the intent explicit for the class about to be built, including the launcher
            // intent that only named a package.
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Gives the main looper -Dwait seconds (default 12), so delayed posts such as timers
            // run before the screen is read.
            ShadowLooper.idleMainLooper(Long.getLong("wait", 12), java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("== screen " + screen + ": " + name);
            printTexts(activity.getWindow().getDecorView(), "  ");
            File png = new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png");
            draw(activity.getWindow().getDecorView(), png);
            System.out.println("   picture: " + png.getAbsolutePath());
            // Robolectric records started activities instead of launching them; the recorded one
            // becomes the next screen.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent has no component, so the walk ends there.
            name = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (name == null) {
                intent = null;
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // A hidden view is skipped with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void draw(View root, File png) throws Exception {
        // A view that never got a layout pass has size 0; the 1080×1920 fallback still gives a
        // usable bitmap.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
