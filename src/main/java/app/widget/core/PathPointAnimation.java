/*
 * Animates a point along each keyframe's path. The value is the spot at the keyframe's progress
 * along the path length, unless a value callback supplies one.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends KeyframeAnimationBase {

    // Caches
    public final PointF tempPoint = new PointF();
    public final float[] tempPos = new float[2];

    public PathMeasure pathMeasure = new PathMeasure();
    /**
     * The keyframe whose path pathMeasure holds; setPath runs only when the keyframe changes,
     * which avoids re-measuring every frame.
     */
    public PathKeyframe cachedKeyframe;

    public PathPointAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            // Without a path, as for equal or missing ends, the start point is held for the whole
            // keyframe.
            return (PointF) keyframe.startValue;
        }

        if (valueCallback != null) {
            @SuppressWarnings("UnnecessaryLocalVariable") PointF value =
                    (PointF) valueCallback.getValueInternal(
                            pathKeyframe.startFrame,
                            pathKeyframe.endFrame,
                            pathKeyframe.startValue,
                            pathKeyframe.endValue,
                            getLinearCurrentKeyframeProgress(),
                            keyframeProgress,
                            progress);
            // A null from the callback falls back to the path position.
            if (value != null) {
                return value;
            }
        }

        if (cachedKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            cachedKeyframe = pathKeyframe;
        }
        // Progress 0.25 on a path 100 long gives the point 25 along it.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, tempPos, null);
        tempPoint.set(tempPos[0], tempPos[1]);
        // The same PointF comes back on every call, so a caller keeping a value must copy it.
        return tempPoint;
    }
}
