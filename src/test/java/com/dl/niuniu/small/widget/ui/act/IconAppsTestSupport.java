/*
 * Helps tests that list launchable apps by registering packages in Robolectric's package manager.
 * install adds a labelled package with one activity named packageName + ".Main" and a
 * MAIN/LAUNCHER filter, so launcher-intent queries find it. installOthers builds on install to add
 * five apps. exposeWindowService puts the window manager under one more service name on a
 * wrapper's base context.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.widget.core.StringDecoder;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** Installs apps with a launcher activity into Robolectric's package manager. */
public final class IconAppsTestSupport {

    /**
     * Static helpers only; no instances are made.
     */
    private IconAppsTestSupport() {
    }

    public static ComponentName install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel supplies the label directly, with no string resource needed.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The activity has to be known to the package manager before a filter can be attached to
        // it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this filter, a query for launcher intents would not return the app.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        return main;
    }

    /** The window service is asked for under its hidden name (screen size): let that name reach it. */
    public static void exposeWindowService(ContextWrapper context) {
        ((ShadowContextImpl) Shadow.extract(context.getBaseContext())).setSystemService(
                StringDecoder.decode(""), context.getSystemService(Context.WINDOW_SERVICE));
    }

    /** Five more apps: with five or fewer listed, the picker opens its app-list permission tip, whose colour is a hidden value. */
    public static void installOthers(Context context) {
        // Package names other1 to other5 keep the five apps distinct from each other.
        for (int i = 1; i <= 5; i++) {
            install(context, "com.example.other" + i, "Other " + i);
        }
    }
}
