/*
 * Tests PackageCache.matchInstalled, which pairs an ad download with an app registered through
 * addPackage. It returns the app's entry with a numeric match type, or null when nothing matches.
 * Before each test, installGame registers a package with Robolectric's package manager and adds it
 * to the cache, so its label and package name can be read. The tests show that an app-name match
 * that ignores case gives 3101, and a download package name containing the installed one gives
 * 3103. An app installed before the download's last pause matches nothing.
 */
package com.ss.android.downloadlib.addownload.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Pair;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Matching an app installed after a download was paused to that ad download. */
@RunWith(RobolectricTestRunner.class)
public class PackageCacheTest {

    /**
     * JUnit creates a new instance for each test, so each test gets an empty cache.
     */
    private final PackageCache cache = new PackageCache();

    @Before
    public void installGame() {
        Application app = RuntimeEnvironment.getApplication();
        // DownloadContext must hold the application before the cache reads the package manager.
        DownloadContext.setContext(app);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.versionName = "2.0";
        info.versionCode = 20;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The package manager returns nonLocalizedLabel as the app's name.
        info.applicationInfo.nonLocalizedLabel = "Star Game";
        shadowOf(app.getPackageManager()).installPackage(info);
        cache.addPackage("com.example.game");
    }

    @Test
    public void sameAppNameMatchesFirst() {
        AdDownloadInfo download = new AdDownloadInfo();
        // "STAR GAME" matches the label "Star Game", so the comparison ignores case.
        download.name = "STAR GAME";
        download.packageName = "com.example.game";

        Pair<PackageCache.PackageEntry, Integer> match = cache.matchInstalled(download);

        assertEquals("com.example.game", match.first.packageName);
        assertEquals(3101, (int) match.second);
    }

    @Test
    public void packageNameContainingTheInstalledOneMatches() {
        AdDownloadInfo download = new AdDownloadInfo();
        download.name = "Other";
        // "com.example.game.lite" contains the installed "com.example.game", although the names
        // differ.
        download.packageName = "com.example.game.lite";

        assertEquals(3103, (int) cache.matchInstalled(download).second);
    }

    @Test
    public void appInstalledBeforeThePauseDoesNotMatch() {
        AdDownloadInfo download = new AdDownloadInfo();
        download.name = "Star Game";
        // The pause time is one minute in the future, so the install comes before it and no match
        // is returned.
        download.lastPauseTime = System.currentTimeMillis() + 60_000;

        assertNull(cache.matchInstalled(download));
    }
}
