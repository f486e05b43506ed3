/*
 * Builds, for a Lottie position keyframe, the path the point follows from start to end. With no
 * path, PathPointAnimation holds the start value.
 */
package app.widget.core;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

/**
 * 沿路径运动的位置关键帧：起止点之间按控制点连成曲线，动画沿它取点。
 */
public class PathKeyframe extends Keyframe<PointF> {
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        // No path is built when either end is missing or when both ends coincide.
        boolean equalPoints = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !equalPoints) {
            path = new Path();
            path.moveTo(startValue.x, startValue.y);
            PointF cp1 = keyframe.pathCp1;
            PointF cp2 = keyframe.pathCp2;
            if (cp1 != null && cp2 != null && (cp1.length() != 0 || cp2.length() != 0)) {
                // Control points are offsets: start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3)
                // give a cubic with controls at (2,3) and (8,3). Missing offsets, or two
                // zero-length ones, give a straight line.
                path.cubicTo(startValue.x + cp1.x, startValue.y + cp1.y,
                        endValue.x + cp2.x, endValue.y + cp2.y, endValue.x, endValue.y);
            } else {
                path.lineTo(endValue.x, endValue.y);
            }
        }
    }
}
