/*
 * Writes a real PNG to a temporary file, hands its path to WallpaperCallback.onSuccess, and checks
 * that the bitmap reaches WallpaperManager and that the preview hears onWallpaperSet. A recording
 * shadow replaces WallpaperManager.setBitmap, and the Preview double records the callback. The
 * main looper is idled before the checks so that work posted to it has run.
 */
package app.widget.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCallbackTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records what reaches WallpaperManager (Robolectric 4.18.1's own shadow cannot load on SDK 35). */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static because Robolectric creates the shadow instances itself, so the test reads the
         * value through the class.
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            // setBitmap returns a wallpaper id, and a nonzero value reports success to the caller.
            return 1;
        }
    }

    /** The still-wallpaper preview as the loader sees it. */
    static class Preview implements WallPaperListCallback {
        final Activity activity;
        /**
         * Set only by onWallpaperSet.
         */
        boolean wallpaperSet;

        Preview(Activity activity) {
            this.activity = activity;
        }

        @Override public void onListLoaded(List<StaticWallListBean.StaticWallListDetailBean> data, boolean loadFirst) { }
        @Override public void onLoadComplete(boolean loadFirst) { }
        @Override public void onWallpaperSet() { wallpaperSet = true; }
        /**
         * Returns the built activity, so code reached through the preview has a live context.
         */
        @Override public Activity getActivity() { return activity; }
        @Override public Context getApplicationContext() { return activity.getApplicationContext(); }
        @Override public void evaluateJs(String s, String s1) { }
        @Override public void postMessage(String s, String s1) { }
        @Override public void refresh() { }
        @Override public void close() { }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void fetchedPictureBecomesTheWallpaperAndThePreviewIsTold() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The window service is asked for under its hidden name: let that name reach it.
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(
                StringDecoder.decode(""), activity.getSystemService(Context.WINDOW_SERVICE));
        File image = folder.newFile("wall.png");
        // ImageIO runs on the test JVM and gives a valid 640x940 PNG file without using Android's
        // encoder.
        ImageIO.write(new BufferedImage(640, 940, BufferedImage.TYPE_INT_RGB), "png", image);
        Preview preview = new Preview(activity);

        // FileResult wraps the file's path, and the callback receives it as the result of the
        // load.
        new WallpaperCallback(new WallPaperLoader(preview), 1).onSuccess(new FileResult(image.getPath()));
        // Runs the work posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Non-null only if setBitmap was reached.
        assertNotNull(RecordingWallpaperManager.bitmap);
        assertTrue(preview.wallpaperSet);
    }
}
