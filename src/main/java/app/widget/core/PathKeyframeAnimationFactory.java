/*
 * Keyframe animation over PointFShapeData values that produces Path objects; createAnimation
 * builds a ShapeKeyframeAnimation from the inherited keyframes list.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimationFactory extends BaseKeyframeAnimation<PointFShapeData, Path> {

    public PathKeyframeAnimationFactory(List<Keyframe<PointFShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<PointFShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }

}
