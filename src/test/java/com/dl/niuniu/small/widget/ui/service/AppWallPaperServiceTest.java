/*
 * Tests AppWallPaperService under Robolectric. It covers the static applyWallpaper path for a
 * still image and the video path of its WallpaperEngine. A shadow registered for one test records
 * the bitmap and flag passed to WallpaperManager.setBitmap. The engine tests set the service's
 * static wallpaperType and mediaPath, create an engine and report its surface as created.
 * ShadowMediaPlayer is told in advance what each video path yields: a 1000 ms clip, or an
 * IOException on open.
 */
package com.dl.niuniu.small.widget.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;

import app.widget.core.StringDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppWallPaperServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records what reaches WallpaperManager. (Robolectric 4.18.1's own ShadowWallpaperManager names
     * android.app.wallpaper.WallpaperDescription, which SDK 35 lacks, so it cannot load here.)
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static because Robolectric creates the shadow instance itself and the test has no handle
         * to it; the test reads the last call's bitmap and flag from here.
         */
        static Bitmap bitmap;
        static int which;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            RecordingWallpaperManager.bitmap = fullImage;
            RecordingWallpaperManager.which = which;
            return 1;
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void stillImageBecomesTheHomeScreenWallpaper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The window service is asked for under its hidden name: let that name reach it.
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(
                StringDecoder.decode(""), activity.getSystemService(Context.WINDOW_SERVICE));
        File image = folder.newFile("wall.png");
        // Writes a real 640 by 940 PNG with ImageIO, so the service has an actual image file to
        // decode.
        ImageIO.write(new BufferedImage(640, 940, BufferedImage.TYPE_INT_RGB), "png", image);

        assertTrue(AppWallPaperService.applyWallpaper(activity, image.getPath(), 1));

        // FLAG_SYSTEM selects the home screen wallpaper rather than the lock screen.
        assertEquals(WallpaperManager.FLAG_SYSTEM, RecordingWallpaperManager.which);
        // A Robolectric shadow bitmap's description records the source it was decoded from, so the
        // path in it shows the bitmap came from this file.
        assertTrue(shadowOf(RecordingWallpaperManager.bitmap).getDescription().contains(image.getPath()));
    }

    @Test
    public void enginePlaysTheChosenVideoOnceItsSurfaceExists() throws Exception {
        File video = folder.newFile("wall.mp4");
        // Registering the path lets the fake player open it as a 1000 ms clip with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppWallPaperService.WallpaperEngine engine = engineShowingVideo(video);

        MediaPlayer player = engine.mediaPlayer;
        assertNotNull(player);
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(player).getDataSource());
        // No visibility change is sent here, so STARTED shows that the player was opened and
        // started once the surface existed.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void videoThatFailsToOpenLeavesNoPlayerToStartWhenShown() throws Exception {
        File video = folder.newFile("broken.mp4");
        // addException makes setDataSource on this path throw the IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unreadable"));
        // as on a device, starting a player that never opened is an error
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        AppWallPaperService.WallpaperEngine engine = engineShowingVideo(video);

        // With ASSERT behavior, starting a player that never opened would throw, so the test
        // passing with no player shows that the failed open left mediaPlayer null.
        engine.onVisibilityChanged(true);

        assertNull(engine.mediaPlayer);
    }

    /**
     * Sets the service's static type and path before the service exists, builds the service and
     * creates its engine. It then calls onSurfaceCreated with the engine's own holder, the point
     * at which the tests expect the video to be opened.
     */
    private static AppWallPaperService.WallpaperEngine engineShowingVideo(File video) {
        AppWallPaperService.wallpaperType = 1;
        AppWallPaperService.mediaPath = video.getPath();
        AppWallPaperService service = Robolectric.setupService(AppWallPaperService.class);
        AppWallPaperService.WallpaperEngine engine =
                (AppWallPaperService.WallpaperEngine) service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        return engine;
    }
}
