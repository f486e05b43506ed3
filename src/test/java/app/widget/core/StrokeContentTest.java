/*
 * Attaches a stroke to a rectangle path and checks the bounds it reports and the paint it sets up
 * when drawing. connect gives the stroke the contents after it as the paths to outline, and
 * computeBounds relies on that being done first. The rectangle spans 0..100 by 0..40, and a stroke
 * of width 4 widens that by 3 on each side.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StrokeContentTest {

    @Test
    public void strokeTakesColorOpacityAndScaledWidthAndWidensItsBounds() {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = new SolidLayer(drawable, new Layer("layer", new AnimatableTransform(), 0, 0, 0));
        PathProvider rect = (PathProvider) new RectangleShape("rect",
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(50f, 20f)))),
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(100f, 40f)))),
                new ItemValue(Collections.singletonList(new Keyframe<>(0f))), false).createAnimation(drawable, layer);
        // No dashes, a red colour, opacity 50, width 4, round caps, and miter joins with a limit
        // of 4.
        StrokeShapeModel model = new StrokeShapeModel("stroke", null, Collections.<ItemValue>emptyList(),
                new IntegerAnimation(Collections.singletonList(new Keyframe<>(Color.RED))),
                new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(50))),
                new ItemValue(Collections.singletonList(new Keyframe<>(4f))),
                ShapeStroke.LineCapType.ROUND, ShapeStroke.LineJoinType.MITER, 4f, false);
        ColorFilterLayer stroke = (ColorFilterLayer) model.createAnimation(drawable, layer);
        List<AnimationDrawable> after = Collections.singletonList(rect);
        // Only the contents after the stroke are passed as its paths, and nothing comes before it.
        stroke.connect(Collections.<AnimationDrawable>emptyList(), after);

        RectF bounds = new RectF();
        stroke.computeBounds(bounds, new Matrix(), false);
        assertEquals(new RectF(-3f, -3f, 103f, 43f), bounds);

        Matrix scale = new Matrix();
        scale.setScale(2f, 2f);
        // Drawing at a 2x scale is what sets the colour, alpha and width on the paint.
        stroke.applyToCanvas(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), scale, 255);
        // Only the RGB part is compared, because alpha comes from opacity and is checked on its
        // own.
        assertEquals(Color.RED & 0xFFFFFF, stroke.paint.getColor() & 0xFFFFFF);
        // 50 percent of 255 is 127.5, which ends up as 127.
        assertEquals(127, stroke.paint.getAlpha());
        // A width of 4 at a scale of 2 gives 8.
        assertEquals(8f, stroke.paint.getStrokeWidth(), 0.01f);
    }
}
