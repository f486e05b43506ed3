/*
 * Opens the crop page on a 400x200 picture file. It checks that the crop view cuts out a 200x200
 * square, then that the confirm button sends a broadcast limited to the app's own package and
 * closes the page.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import app.widget.core.AppInitializer;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageCropActTest {

    @Test
    public void cropsASquareOutOfThePictureAndReportsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        File picture = IconCustomActivityTest.writePicture(400, 200);

        // both the picture and the caller's tag travel under the extra name the code uses
        Intent intent = new Intent(app, ImageCropAct.class).putExtra("", picture.getPath());
        ImageCropAct activity = Robolectric.buildActivity(ImageCropAct.class, intent).setup().get();
        CropImageView cropView = activity.findViewById(R.id.act_img_crop_view);
        // The crop view is laid out first so that it has a size and the crop can be worked out
        // against it.
        IconCustomActivityTest.layout(cropView);

        Bitmap cropped = cropView.getCropImage();
        // The square is bounded by the shorter side of the 400x200 source, so both sides come out
        // as 200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        activity.findViewById(R.id.act_img_crop_view_sure).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The most recent broadcast is taken as the page's reply, since any earlier broadcasts
        // come first in the list.
        Intent reply = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName(), reply.getPackage());
        assertTrue(activity.isFinishing());
    }
}
