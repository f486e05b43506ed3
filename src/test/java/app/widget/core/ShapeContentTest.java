/*
 * Builds a RectangleShape whose corner radius is larger than the rectangle allows, and checks that
 * its path still spans exactly the rectangle. The position keyframe is the centre, so a position
 * of (50, 20) with size (100, 40) gives bounds from 0 to 100 across and 0 to 40 down.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShapeContentTest {

    @Test
    public void roundedRectangleCornerRadiusIsClampedToHalfTheShorterSide() {
        // A radius of 50 is more than half the 40-unit height, so it is cut to 20 and the corners
        // stay inside the box.
        RectangleShape model = new RectangleShape("rect",
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(50f, 20f)))),
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(100f, 40f)))),
                new ItemValue(Collections.singletonList(new Keyframe<>(50f))), false);
        LottieDrawable drawable = new LottieDrawable();
        // A zero-sized solid layer only hosts the content.
        BaseLayer layer = new SolidLayer(drawable, new Layer("layer", new AnimatableTransform(), 0, 0, 0));
        PathProvider content = (PathProvider) model.createAnimation(drawable, layer);

        RectF bounds = new RectF();
        content.getPath().computeBounds(bounds, true);

        assertEquals(new RectF(0f, 0f, 100f, 40f), bounds);
    }
}
