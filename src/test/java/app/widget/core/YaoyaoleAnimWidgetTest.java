/*
 * Writes a small JPEG with an extra orientation segment to a temp file, points a YaoYaoLeConfig at
 * it, and checks that YaoyaoleAnimWidget.refresh eventually pushes RemoteViews to its callback.
 * The widget is given RemoteViews for its own layout and a callback that stores what it receives.
 * The test idles the main looper in a bounded poll, and Glide is torn down in finally whether or
 * not the push arrived.
 */
package app.widget.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.YaoYaoLeConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YaoyaoleAnimWidgetTest {

    @Test
    public void refreshLoadsTheHeadPictureAndPushesTheWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // a JPEG whose header names its orientation, so Glide needs no ExifInterface (not in this build)
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] orientation = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0};
        File picture = File.createTempFile("head", ".jpg");
        // The file is removed when the JVM exits, not when the test ends.
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The extra segment goes right after the first two bytes of the encoded image and
            // before all its remaining bytes.
            out.write(image, 0, 2);
            out.write(orientation);
            out.write(image, 2, image.length - 2);
        }
        YaoYaoLeConfig config = new YaoYaoLeConfig();
        config.imgs = new String[] {picture.getAbsolutePath()};
        YaoyaoleAnimWidget widget = new YaoyaoleAnimWidget(WidgetEvent.create(config, 7));
        final RemoteViews[] pushed = new RemoteViews[1];
        // Set before refresh so the widget has views built from its own layout to fill.
        widget.setRemoteViews(new RemoteViews(app.getPackageName(), widget.getWidgetLayout()));
        widget.setCallback(remoteViews -> pushed[0] = remoteViews);

        try {
            widget.refresh();
            // Idles the main looper between short sleeps so work that the image load posts there
            // can run; gives up after 500 rounds.
            for (int i = 0; i < 500 && pushed[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            // Tearing down Glide's singleton keeps its state from carrying into other tests.
            Glide.tearDown();
        }

        assertNotNull(pushed[0]);
    }
}
