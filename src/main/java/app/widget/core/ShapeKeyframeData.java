/*
 * Turns a list of shape groups into two parallel animation lists. Index i of pathKeyframes and of
 * opacityKeyframes both come from shapeGroups at index i. The input list itself is kept by
 * reference, and an empty input yields two empty lists.
 */
package app.widget.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeData {

    public final List<ShapeGroupData> shapeDataList;

    public final List<BaseKeyframeAnimation2<PointFShapeData, Path>> pathKeyframes;

    public final List<BaseKeyframeAnimation2<Integer, Integer>> opacityKeyframes;

    public ShapeKeyframeData(List<ShapeGroupData> shapeGroups) {
        this.shapeDataList = shapeGroups;
        // Capacity matches the group count, since exactly one entry per group is added below.
        pathKeyframes = new ArrayList<>(shapeGroups.size());
        opacityKeyframes = new ArrayList<>(shapeGroups.size());

        // One path animation and one opacity animation per entry
        for (int i = 0; i < shapeGroups.size(); i++) {
            pathKeyframes.add(shapeGroups.get(i).path.createAnimation());
            opacityKeyframes.add(shapeGroups.get(i).opacity.createAnimation());
        }
    }
}
