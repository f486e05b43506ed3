/*
 * Shape path made of a start point, a list of cubic curve segments, and whether the path closes.
 */
package app.widget.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 贝塞尔曲线
 */
public class PointFShapeData {
    public final List<CubicCurveData> curves;
    public PointF initialPoint;
    public boolean closed;

    public PointFShapeData() {
        curves = new ArrayList<>();
    }

    public PointFShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies the given list, so later changes to the caller's list do not change this shape.
        this.curves = new ArrayList<>(curves);
    }

    @Override
    public String toString() {
        return EncodedStrings.decode("")
                + curves.size()
                + EncodedStrings.decode("")
                + closed
                + "";
    }

}
