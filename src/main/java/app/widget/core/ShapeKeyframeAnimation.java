/*
 * Interpolates between the start and end shapes of a Lottie keyframe and turns the result into an
 * android Path. getValue writes into the single shapeData and path held by the instance, so every
 * call returns the same Path object, overwritten by the next call; callers must use or copy it
 * before asking for another frame. The line-versus-curve choice reads the static
 * MiscUtils.currentPoint.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation2 {
    public final PointFShapeData shapeData = new PointFShapeData();
    public final Path path = new Path();

    public ShapeKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        PointFShapeData shapeData2 = (PointFShapeData) keyframe.startValue;
        PointFShapeData shapeData3 = (PointFShapeData) keyframe.endValue;
        PointFShapeData shapeData4 = shapeData;
        if (shapeData4.initialPoint == null) {
            shapeData4.initialPoint = new PointF();
        }
        // The output is closed if either end shape is closed, so a closed start stays closed
        // throughout the transition.
        shapeData4.closed = shapeData2.closed || shapeData3.closed;
        if (shapeData2.curves.size() != shapeData3.curves.size()) {
            AnimationLogger.warn(
                    StringDecoder.fromRaw("")
                            + shapeData2.curves.size() + StringDecoder.fromRaw("") + shapeData3.curves.size());
        }
        int min = shapeData2.curves.size();
        int min2 = shapeData3.curves.size();
        // Shapes with different curve counts are interpolated only over the shorter list; for
        // example 5 start curves and 3 end curves give 3 output curves, after the warning above.
        int curveCount = Math.min(min, min2);
        // Resizes the reused curve list to exactly curveCount by appending empty curves or
        // removing from the end, so the index loop below stays within all three lists.
        if (shapeData4.curves.size() < curveCount) {
            for (int size = shapeData4.curves.size(); size < curveCount; size++) {
                shapeData4.curves.add(new CubicCurveData());
            }
        } else if (shapeData4.curves.size() > curveCount) {
            for (int size2 = shapeData4.curves.size() - 1; size2 >= curveCount; size2--) {
                List list = shapeData4.curves;
                list.remove(list.size() - 1);
            }
        }
        PointF pointF = shapeData2.initialPoint;
        PointF pointF2 = shapeData3.initialPoint;
        float f2 = pointF.x;
        float f3 = pointF2.x;
        float x = MiscUtils.lerp(f2, f3, f);
        float f4 = pointF.y;
        float f5 = pointF2.y;
        float y = MiscUtils.lerp(f4, f5, f);
        if (shapeData4.initialPoint == null) {
            shapeData4.initialPoint = new PointF();
        }
        shapeData4.initialPoint.set(x, y);
        // Every control point and vertex is interpolated pairwise at fraction f and written in
        // place into the existing CubicCurveData objects.
        for (int size3 = shapeData4.curves.size() - 1; size3 >= 0; size3--) {
            CubicCurveData cubicCurveData = (CubicCurveData) shapeData2.curves.get(size3);
            CubicCurveData cubicCurveData2 = (CubicCurveData) shapeData3.curves.get(size3);
            PointF pointF3 = cubicCurveData.controlPoint1;
            PointF pointF4 = cubicCurveData.controlPoint2;
            PointF pointF5 = cubicCurveData.vertex;
            PointF pointF6 = cubicCurveData2.controlPoint1;
            PointF pointF7 = cubicCurveData2.controlPoint2;
            PointF pointF8 = cubicCurveData2.vertex;
            ((CubicCurveData) shapeData4.curves.get(size3)).controlPoint1.set(MiscUtils.lerp(pointF3.x, pointF6.x, f), MiscUtils.lerp(pointF3.y, pointF6.y, f));
            ((CubicCurveData) shapeData4.curves.get(size3)).controlPoint2.set(MiscUtils.lerp(pointF4.x, pointF7.x, f), MiscUtils.lerp(pointF4.y, pointF7.y, f));
            ((CubicCurveData) shapeData4.curves.get(size3)).vertex.set(MiscUtils.lerp(pointF5.x, pointF8.x, f), MiscUtils.lerp(pointF5.y, pointF8.y, f));
        }
        PointFShapeData shapeData5 = shapeData;
        Path path2 = path;
        path2.reset();
        PointF pointF9 = shapeData5.initialPoint;
        path2.moveTo(pointF9.x, pointF9.y);
        // currentPoint tracks the end of the previous segment, starting at the initial point, for
        // the straight-line test in the loop.
        MiscUtils.currentPoint.set(pointF9.x, pointF9.y);
        for (int i = 0; i < shapeData5.curves.size(); i++) {
            CubicCurveData cubicCurveData3 = (CubicCurveData) shapeData5.curves.get(i);
            PointF pointF10 = cubicCurveData3.controlPoint1;
            PointF pointF11 = cubicCurveData3.controlPoint2;
            PointF pointF12 = cubicCurveData3.vertex;
            // a curve whose control points sit on its end points is drawn as a straight line
            if (pointF10.equals(MiscUtils.currentPoint) && pointF11.equals(pointF12)) {
                path2.lineTo(pointF12.x, pointF12.y);
            } else {
                path2.cubicTo(pointF10.x, pointF10.y, pointF11.x, pointF11.y, pointF12.x, pointF12.y);
            }
            MiscUtils.currentPoint.set(pointF12.x, pointF12.y);
        }
        // Closing adds a segment from the last vertex back to the initial point.
        if (shapeData5.closed) {
            path2.close();
        }
        // This is the instance's own Path, reset at the top of the build, not a fresh copy.
        return this.path;
    }
}
