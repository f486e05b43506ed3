/*
 * Draws a SolidLayer at a 2x scale and checks its paint alpha, its drawn path and the bounds it
 * reports. A width of 10 and a height of 20 map to a rectangle of 0..20 by 0..40.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SolidLayerTest {

    @Test
    public void solidLayerFillsItsMappedRectWithColorAlphaTimesTransformOpacity() {
        AnimatableTransform transform = new AnimatableTransform(null, null, null, null,
                new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(50))), null, null, null, null);
        SolidLayer layer = new SolidLayer(new LottieDrawable(), new Layer("solid", transform, 10, 20, 0x80FF0000));
        Matrix scale = new Matrix();
        scale.setScale(2f, 2f);

        layer.drawLayer(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), scale, 255);

        // The colour's alpha of 128, times opacity 50/100, times parent alpha 255/255, gives 64.
        assertEquals(64, layer.fillPaint.getAlpha());
        RectF drawn = new RectF();
        layer.path.computeBounds(drawn, true);
        assertEquals(new RectF(0f, 0f, 20f, 40f), drawn);
        RectF bounds = new RectF();
        // getBounds maps through the same scale, so it matches the drawn path.
        layer.getBounds(bounds, scale, false);
        assertEquals(new RectF(0f, 0f, 20f, 40f), bounds);
    }
}
