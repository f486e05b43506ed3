/*
 * Builds a group that holds a rectangle followed by a repeater, and checks that the repeater takes
 * in the rectangle and draws copies stepped by its transform. Three copies with a (10, 0) step
 * place the rectangle at x offsets 0, 10 and 20. The 100-wide box therefore spans 0 to 120.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShapeRepeaterTest {

    @Test
    public void repeaterInAGroupTakesTheShapesBeforeItAndStepsEachCopyByTheTransform() {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = new SolidLayer(drawable, new Layer("layer", new AnimatableTransform(), 0, 0, 0));
        AnimationDrawable rect = new RectangleShape("rect",
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(50f, 20f)))),
                new FloatKeyframe(Collections.singletonList(new Keyframe<>(new PointF(100f, 40f)))),
                new ItemValue(Collections.singletonList(new Keyframe<>(0f))), false).createAnimation(drawable, layer);
        // Only the position slot is set, and it moves each copy 10 units to the right of the one
        // before.
        AnimatableTransform step = new AnimatableTransform(null,
                new PointKeyframesWrapper(Collections.singletonList(new Keyframe<>(new PointF(10f, 0f)))),
                null, null, null, null, null, null, null);
        // Three copies with an offset of 0.
        ContentItem repeater = new ContentItem("repeater", new ItemValue(Collections.singletonList(new Keyframe<>(3f))),
                new ItemValue(Collections.singletonList(new Keyframe<>(0f))), step, false);
        List<AnimationDrawable> contents = new ArrayList<>();
        contents.add(rect);
        contents.add(repeater.createAnimation(drawable, layer));

        ContentGroup group = new ContentGroup(drawable, layer, "group", false, contents, null);

        // The rectangle before the repeater is absorbed into it, which leaves the repeater as the
        // group's only content.
        assertEquals(1, group.contents.size());
        RectF bounds = new RectF();
        group.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0f, 0f, 120f, 40f), bounds);
    }
}
