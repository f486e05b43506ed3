/*
 * Pairs a mask's path keyframes with its opacity keyframes, both stored as given without checks.
 */
package app.widget.core;

/**
 * 一个遮罩：遮罩形状的关键帧与它的不透明度关键帧。
 */
public class ShapeGroupData {
    public final PathKeyframeAnimationFactory path;
    public final IntegerKeyframeAnimation opacity;

    public ShapeGroupData(PathKeyframeAnimationFactory path, IntegerKeyframeAnimation opacity) {
        this.path = path;
        this.opacity = opacity;
    }
}
