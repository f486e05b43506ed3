/*
 * Exercises keyframe animations on a bare composition of frames 0 to 10. The cases are point
 * keyframes parsed from JSON, a position split into separate x and y values, a shape morph between
 * two paths, and gradient keyframes whose color counts differ. Each test builds keyframes, creates
 * the animation from them, sets a progress and reads getValueInternal. reader turns a JSON string
 * into the JsonReader that the parsers take.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationTest {

    /** A composition of frames 0..10. */
    private static LottieComposition composition() {
        LottieComposition composition = new LottieComposition();
        // Bounds are 100 by 100, start frame 0, end frame 10 and 30 frames per second, with every
        // collection empty, so progress 0.5 means frame 5.
        composition.init(new Rect(0, 0, 100, 100), 0f, 10f, 30f, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
        return composition;
    }

    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void pointKeyframesParsedFromJsonMoveHalfwayAtHalfProgress() throws Exception {
        // One keyframe at t 0 goes from [0,0] to [100,50] and ends at the frame at t 10. No easing
        // is given, so the test expects a straight move: half progress gives (50,25).
        String json = "{\"k\":[{\"t\":0,\"s\":[0,0],\"e\":[100,50]},{\"t\":10}]}";
        @SuppressWarnings("unchecked")
        List<Keyframe<PointF>> keyframes = KeyframeListParser.parse(reader(json), composition(), 1f, PointValueParser.INSTANCE);

        BaseKeyframeAnimation2<PointF, PointF> animation = new FloatKeyframe(keyframes).createAnimation();
        animation.setProgress(0.5f);

        PointF point = animation.getValueInternal();
        assertEquals(50f, point.x, 0.001f);
        assertEquals(25f, point.y, 0.001f);
    }

    @Test
    public void positionSplitIntoXAndYKeyframesAnimatesEachAxis() throws Exception {
        LottieComposition composition = composition();
        // x goes from 0 at frame 0 to 40 at frame 10, so at progress 0.25 it is 0.25 * 40 = 10.
        ItemValue x = new ItemValue(KeyframeListParser.parse(
                reader("{\"k\":[{\"t\":0,\"s\":[0]},{\"t\":10,\"s\":[40]}]}"), composition, 1f, FloatValueParser.INSTANCE));
        // A bare number for k is a static value, so y stays 8 at every progress.
        ItemValue y = new ItemValue(KeyframeListParser.parse(reader("{\"k\":8}"), composition, 1f, FloatValueParser.INSTANCE));

        BaseKeyframeAnimation2<PointF, PointF> animation = new SplitPointAnimatableValue(x, y).getAnimation();
        animation.setProgress(0.25f);

        assertEquals(new PointF(10, 8), animation.getValueInternal());
    }

    @Test
    public void shapeMorphMovesEveryVertexBetweenTheTwoShapes() {
        // Each shape has one curve, so at half progress every point is the average of the two:
        // start points (0,0) and (20,20) give (10,10), vertices (10,0) and (30,40) give (20,20).
        PointFShapeData from = new PointFShapeData(new PointF(0, 0), false,
                Collections.singletonList(new CubicCurveData(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0))));
        PointFShapeData to = new PointFShapeData(new PointF(20, 20), true,
                Collections.singletonList(new CubicCurveData(new PointF(20, 20), new PointF(30, 40), new PointF(30, 40))));
        List<Keyframe<PointFShapeData>> keyframes = Collections.singletonList(
                new Keyframe<>(composition(), from, to, new LinearInterpolator(), 0f, 10f));

        ShapeKeyframeAnimation animation =
                (ShapeKeyframeAnimation) new PathKeyframeAnimationFactory(keyframes).createAnimation();
        animation.setProgress(0.5f);
        // The morphed shape is built when the value is read, so shapeData is checked only after
        // this call.
        animation.getValueInternal();

        assertEquals(new PointF(10, 10), animation.shapeData.initialPoint);
        assertEquals(new PointF(20, 20), animation.shapeData.curves.get(0).vertex);
        // The result is closed although the start shape is open.
        assertEquals(true, animation.shapeData.closed);
    }

    @Test
    public void gradientKeyframesWithDifferentColorCountsAreRejected() {
        // Two stops against three cannot be paired one to one. setProgress alone does not throw;
        // the IllegalArgumentException comes when the value is read.
        GradientColors two = new GradientColors(new float[]{0f, 1f}, new int[]{0xFF000000, 0xFFFFFFFF});
        GradientColors three = new GradientColors(new float[]{0f, 0.5f, 1f}, new int[]{0xFF000000, 0xFF888888, 0xFFFFFFFF});
        List<Keyframe<GradientColors>> keyframes = Collections.singletonList(
                new Keyframe<>(composition(), two, three, new LinearInterpolator(), 0f, 10f));

        BaseKeyframeAnimation2<GradientColors, GradientColors> animation =
                new AnimatableGradientColorValue(keyframes).createAnimation();
        animation.setProgress(0.5f);

        assertThrows(IllegalArgumentException.class, animation::getValueInternal);
    }
}
