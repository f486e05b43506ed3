/*
 * Builds and caches a Path for a Lottie star or polygon whose point count, position, rotation,
 * radii and roundness are keyframe animations. The constructor creates those animations from
 * ShapeData, registers them with the layer and listens to each one. Any value change clears the
 * cached-path flag and invalidates the LottieDrawable. getPath rebuilds lazily through
 * createStarPath or createPolygonPath, then applies the simultaneous trim paths gathered by
 * connect.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent
implements PathProvider,
BaseKeyframeAnimation2.AnimationListener,
AdInteractionCallback {
    /**
     * Created only for STAR shapes and null for polygons, as is innerRoundnessAnim.
     */
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> innerRadiusAnim;
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> innerRoundnessAnim;
    public final boolean isHidden;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final BaseKeyframeAnimation2<?, Float> outerRadiusAnim;
    public final BaseKeyframeAnimation2<?, Float> outerRoundnessAnim;
    public final BaseKeyframeAnimation2<?, Float> pointsAnim;
    public final BaseKeyframeAnimation2<?, PointF> positionAnim;
    /**
     * Reused for every rebuild: getPath resets it and always hands out this same instance.
     */
    public final Path path = new Path();
    public final BaseKeyframeAnimation2<?, Float> rotationAnim;
    /**
     * True while path matches the current animation values; getPath sets it after building and
     * onValueChanged clears it.
     */
    public boolean dirty;
    public CompoundTrimPathContent trimPathContent = new CompoundTrimPathContent();
    public final ShapeData.ShapeType type;

    /**
     * Star-only animations are created, registered and listened to under the same STAR test each
     * time, so the inner fields are assigned exactly when type is STAR.
     */
    public PolystarContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeData shapeData) {
        this.lottieDrawable = lottieDrawable;
        this.name = shapeData.name;
        this.type = shapeData.type;
        this.isHidden = shapeData.isHidden;
        this.pointsAnim = shapeData.pointsAnimation.createAnimation();
        this.positionAnim = shapeData.positionAnimation.getAnimation();
        this.rotationAnim = shapeData.rotationAnimation.createAnimation();
        this.outerRadiusAnim = shapeData.outerRadiusAnimation.createAnimation();
        this.outerRoundnessAnim = shapeData.outerRoundnessAnimation.createAnimation();
        if (this.type == ShapeData.ShapeType.STAR) {
            this.innerRadiusAnim = shapeData.innerRadiusAnimation.createAnimation();
            this.innerRoundnessAnim = shapeData.innerRoundnessAnimation.createAnimation();
        } else {
            this.innerRadiusAnim = null;
            this.innerRoundnessAnim = null;
        }
        baseLayer.addAnimation(this.pointsAnim);
        baseLayer.addAnimation(this.positionAnim);
        baseLayer.addAnimation(this.rotationAnim);
        baseLayer.addAnimation(this.outerRadiusAnim);
        baseLayer.addAnimation(this.outerRoundnessAnim);
        if (this.type == ShapeData.ShapeType.STAR) {
            baseLayer.addAnimation(this.innerRadiusAnim);
            baseLayer.addAnimation(this.innerRoundnessAnim);
        }
        // Listening to every animation routes any value change to onValueChanged, forcing the next
        // getPath to rebuild.
        this.pointsAnim.listeners.add(this);
        this.positionAnim.listeners.add(this);
        this.rotationAnim.listeners.add(this);
        this.outerRadiusAnim.listeners.add(this);
        this.outerRoundnessAnim.listeners.add(this);
        if (this.type == ShapeData.ShapeType.STAR) {
            this.innerRadiusAnim.listeners.add(this);
            this.innerRoundnessAnim.listeners.add(this);
        }
    }

    /**
     * The point count is floored, so 5.7 gives five vertices. With rotation 0, the start angle of
     * -90 degrees puts the first vertex straight above the centre, because Android's y axis grows
     * downward.
     */
    private void createPolygonPath() {
        int numPoints = (int) Math.floor(this.pointsAnim.getValueInternal().floatValue());
        double currentAngle = Math.toRadians((this.rotationAnim != null ? this.rotationAnim.getValueInternal().floatValue() : 0.0) - 90.0);
        double numPointsExact = numPoints;
        // Roundness is animated as a percentage, so 50 becomes 0.5 here.
        float roundedness = this.outerRoundnessAnim.getValueInternal().floatValue() / 100.0f;
        float radius = this.outerRadiusAnim.getValueInternal().floatValue();
        double radiusExact = radius;
        float previousX = (float) (Math.cos(currentAngle) * radiusExact);
        float previousY = (float) (Math.sin(currentAngle) * radiusExact);
        this.path.moveTo(previousX, previousY);
        // Each step adds 2π/n, which is 72 degrees for n = 5. After n iterations the last vertex
        // lands back on the first.
        double anglePerPoint = (float) (6.283185307179586 / numPointsExact);
        currentAngle += anglePerPoint;
        double ceil = Math.ceil(numPointsExact);
        for (int n = 0; n < ceil; ++n) {
            float x = (float) (Math.cos(currentAngle) * radiusExact);
            float y = (float) (Math.sin(currentAngle) * radiusExact);
            // With roundness, each edge becomes a cubic whose handles follow the circle's tangent
            // (the radial angle minus 90 degrees) at both vertices. Each handle is radius ×
            // roundness × 0.25 long, so radius 100 at 0.5 gives 12.5.
            if (roundedness != 0.0f) {
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                double cp2Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);
                float controlLength = radius * roundedness * 0.25f;
                this.path.cubicTo(previousX - cp1Dx * controlLength, previousY - cp1Dy * controlLength, x + cp2Dx * controlLength, y + controlLength * cp2Dy, x, y);
            } else {
                this.path.lineTo(x, y);
            }
            currentAngle += anglePerPoint;
            previousY = y;
            previousX = x;
        }
        // The shape is built around (0, 0) and only moved to the animated position at the end.
        PointF pointF = this.positionAnim.getValueInternal();
        this.path.offset(pointF.x, pointF.y);
        this.path.close();
    }

    /**
     * Alternates inner and outer vertices and keeps a fractional point count. The fraction becomes
     * a final partial point with a scaled radius and shortened angle steps, and the start angle is
     * advanced by (1 − fraction) half steps.
     */
    private void createStarPath() {
        float points = this.pointsAnim.getValueInternal().floatValue();
        double currentAngle = Math.toRadians((this.rotationAnim != null ? this.rotationAnim.getValueInternal().floatValue() : 0.0) - 90.0);
        double numPointsExact = points;
        // For 5.5 points, anglePerPoint is about 65.45 degrees and the half step about 32.73. The
        // fraction is 0.5, so the start angle moves on by about 16.36 degrees.
        float anglePerPoint = (float) (6.283185307179586 / numPointsExact);
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        float partialPointAmount = points - (int) points;
        if (partialPointAmount != 0.0f) {
            currentAngle += (double) ((1.0f - partialPointAmount) * halfAnglePerPoint);
        }
        float outerRadius = this.outerRadiusAnim.getValueInternal().floatValue();
        float innerRadius = this.innerRadiusAnim.getValueInternal().floatValue();
        float innerRoundness;
        if (this.innerRoundnessAnim != null) {
            innerRoundness = this.innerRoundnessAnim.getValueInternal().floatValue() / 100.0f;
        } else {
            innerRoundness = 0.0f;
        }
        float outerRoundness;
        if (this.outerRoundnessAnim != null) {
            outerRoundness = this.outerRoundnessAnim.getValueInternal().floatValue() / 100.0f;
        } else {
            outerRoundness = 0.0f;
        }
        // radius of the partial point, 0 when the point count is whole
        float partialPointRadius;
        float previousX;
        float previousY;
        // A fractional count starts on the partial point, at a radius StringBuilderUtil.lerp
        // derives from both radii and the fraction, and the first step shrinks to anglePerPoint ×
        // fraction / 2. A whole count starts on the outer radius with a normal half step.
        if (partialPointAmount != 0.0f) {
            partialPointRadius = StringBuilderUtil.lerp(outerRadius, innerRadius, partialPointAmount, innerRadius);
            double radius = partialPointRadius;
            previousX = (float) (Math.cos(currentAngle) * radius);
            previousY = (float) (radius * Math.sin(currentAngle));
            this.path.moveTo(previousX, previousY);
            currentAngle += anglePerPoint * partialPointAmount / 2.0f;
        } else {
            double radius = outerRadius;
            previousX = (float) (Math.cos(currentAngle) * radius);
            previousY = (float) (Math.sin(currentAngle) * radius);
            this.path.moveTo(previousX, previousY);
            currentAngle += halfAnglePerPoint;
            partialPointRadius = 0.0f;
        }
        // Two vertices per point, rounded up: 5 points give 10 iterations and 5.5 give 12.
        double numPoints = Math.ceil(numPointsExact) * 2.0;
        // Starting false makes the first vertex inner, then outer, alternating after that.
        boolean longSegment = false;
        for (int n = 0; n < numPoints; ++n) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta;
            // On a partial star the second-to-last step is shortened like the first and the last
            // vertex uses the partial radius. Together they add up to exactly 2π, so the outline
            // ends on its starting point.
            if (partialPointRadius != 0.0f && n == numPoints - 2.0) {
                dTheta = anglePerPoint * partialPointAmount / 2.0f;
            } else {
                dTheta = halfAnglePerPoint;
            }
            if (partialPointRadius != 0.0f && n == numPoints - 1.0) {
                radius = partialPointRadius;
            }
            float x = (float) (Math.cos(currentAngle) * (double) radius);
            float y = (float) ((double) radius * Math.sin(currentAngle));
            // Plain lines are used only when both roundness values are 0.
            if (innerRoundness == 0.0f && outerRoundness == 0.0f) {
                this.path.lineTo(x, y);
            } else {
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                double cp2Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);
                // Each handle uses the radius and roundness of the vertex it belongs to, scaled by
                // 0.47829. When longSegment is true, the previous vertex was inner, so the leaving
                // handle uses the inner values.
                float cp1Length = (longSegment ? innerRadius : outerRadius) * (longSegment ? innerRoundness : outerRoundness) * 0.47829f;
                float cp1x = cp1Dx * cp1Length;
                float cp1y = cp1Length * cp1Dy;
                float cp2Length = (longSegment ? outerRadius : innerRadius) * (longSegment ? outerRoundness : innerRoundness) * 0.47829f;
                float cp2x = cp2Dx * cp2Length;
                float cp2y = cp2Length * cp2Dy;
                // Handles touching the partial point are scaled by the fraction, which halves them
                // for 5.5 points.
                if (partialPointAmount != 0.0f) {
                    if (n == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (n == numPoints - 1.0) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                this.path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }
            currentAngle += (double) dTheta;
            longSegment = !longSegment;
            previousX = x;
            previousY = y;
        }
        PointF position = this.positionAnim.getValueInternal();
        this.path.offset(position.x, position.y);
        this.path.close();
    }

    /**
     * Matches the property against DrawConstants by reference and sets the callback on that
     * animation. The inner constants do nothing for polygons, and an unmatched property returns
     * with no effect.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        BaseKeyframeAnimation2 animation;
        if (property == DrawConstants.SIX_F) {
            animation = this.pointsAnim;
        } else if (property == DrawConstants.SEVEN_F) {
            animation = this.rotationAnim;
        } else if (property == DrawConstants.centerPoint) {
            animation = this.positionAnim;
        } else {
            if (property == DrawConstants.EIGHT_F) {
                BaseKeyframeAnimation2 innerRadius = this.innerRadiusAnim;
                if (innerRadius != null) {
                    innerRadius.setValueCallback(callback);
                }
                return;
            }
            if (property == DrawConstants.NINE_F) {
                animation = this.outerRadiusAnim;
            } else {
                if (property == DrawConstants.TEN_F) {
                    BaseKeyframeAnimation2 innerRoundness = this.innerRoundnessAnim;
                    if (innerRoundness != null) {
                        innerRoundness.setValueCallback(callback);
                    }
                    return;
                }
                if (property != DrawConstants.ELEVEN_F) return;
                animation = this.outerRoundnessAnim;
            }
        }
        animation.setValueCallback(callback);
    }

    /**
     * Walks list only and collects SIMULTANEOUSLY trim paths, listening to each so a trim change
     * also forces a rebuild. Other content is skipped.
     */
    @Override
    public void connect(List<AnimationDrawable> list, List<AnimationDrawable> list2) {
        int n = 0;
        while (n < list.size()) {
            AnimationDrawable namedNode = list.get(n);
            if (namedNode instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) namedNode;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathContent.items.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
            ++n;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Returns the cached path while dirty is set; otherwise it resets and rebuilds it.
     */
    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches the empty, reset path.
        if (this.isHidden) {
            this.dirty = true;
            return this.path;
        }
        // Ordinal 0 builds the star and ordinal 1 the polygon; any other ordinal leaves the path
        // empty.
        int ordinal = this.type.ordinal();
        if (ordinal == 0) {
            this.createStarPath();
        } else if (ordinal == 1) {
            this.createPolygonPath();
        }
        this.path.close();
        // Trims apply to the finished, closed outline before the flag marks it current.
        this.trimPathContent.applyItems(this.path);
        this.dirty = true;
        return this.path;
    }

    /**
     * Called by every animation and trim path this shape listens to; invalidating the drawable
     * leads the next draw back to getPath.
     */
    @Override
    public void onValueChanged() {
        this.dirty = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int n, List<KeyPath> list, KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, n, list, keyPath2, this);
    }
}
