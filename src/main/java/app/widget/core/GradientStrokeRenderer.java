/*
 * Lottie stroke content that paints its stroke with a linear or radial gradient shader built from
 * three keyframe animations: colors, start point and end point. The constructor registers this
 * object as a listener on each animation and adds each one to the owning layer, so the layer
 * advances them. On each draw, getCacheKey turns the three progress values into an int. The
 * matching shader is reused from the per-type cache or built and stored, then given the parent
 * matrix, and the base class draws the stroke. An optional color callback, installed through
 * addValueCallback, replaces the animated colors in resolveColors.
 */
package app.widget.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Draws a stroke with a linear or radial gradient shader; shaders are cached by animation progress.
 */
public class GradientStrokeRenderer extends StrokeContent {
  public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray();
  public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray();
  public final RectF bounds2 = new RectF();
  public final String name;
  public final GradientType gradientType;
  public final boolean hidden;
  /**
   * Number of progress steps used for cache keys: the composition duration divided by 32 and
   * truncated, e.g. 3200 gives 100. A duration under 32 gives 0, so every progress rounds to 0 and
   * the key is always 17.
   */
  public final int cacheSteps;
  public final BaseKeyframeAnimation2<GradientColors, GradientColors> colorsAnimation;
  public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
  public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;
  @Nullable
  public StaticValueKeyframe colorCallback;

  public GradientStrokeRenderer(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeModel trimPath) {
    super(lottieDrawable, baseLayer, trimPath.capType.toPaintCap(), trimPath.joinType.toPaintJoin(), trimPath.miterLimit, trimPath.opacity, trimPath.width, trimPath.dashPattern, trimPath.dashOffset);
    this.name = trimPath.name;
    this.gradientType = trimPath.type;
    this.hidden = trimPath.hidden;
    this.cacheSteps = (int)(lottieDrawable.getComposition().getDuration() / 32.0F);
    this.colorsAnimation = trimPath.color.createAnimation();
    this.colorsAnimation.listeners.add(this);
    baseLayer.addAnimation(this.colorsAnimation);
    this.startPointAnimation = trimPath.startPoint.createAnimation();
    this.startPointAnimation.listeners.add(this);
    baseLayer.addAnimation(this.startPointAnimation);
    this.endPointAnimation = trimPath.endPoint.createAnimation();
    this.endPointAnimation.listeners.add(this);
    baseLayer.addAnimation(this.endPointAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Compared by identity, so only that exact object selects the color override; every other
    // property is handled by the base class alone.
    if (property == DrawConstants.emptyIntArray) {
      if (this.colorCallback != null) {
        // The previous override's animation is detached from the layer first, so replacing a
        // callback does not leave two overrides being advanced.
        this.layer.animations.remove(this.colorCallback);
      }

      if (callback == null) {
        this.colorCallback = null;
      } else {
        // The override gets a null default value, so its colors come entirely from the callback.
        // It is listened to and added to the layer in the same way as the other animations.
        this.colorCallback = new StaticValueKeyframe(callback, (Object)null);
        this.colorCallback.listeners.add(this);
        this.layer.addAnimation(this.colorCallback);
      }
    }
  }

  public final int getCacheKey() {
    // Example with cacheSteps 10: start progress 0.1, end 0.0 and colors 0.2 give steps 1, 0 and
    // 2. The hash becomes 527 * 1 = 527, the zero end step is skipped, then 527 * 31 * 2 = 32674.
    int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
    int colorProgress = Math.round(colorsAnimation.progress * cacheSteps);
    int hash = 17;
    // Zero steps are skipped rather than multiplied in, so a zero step does not by itself turn the
    // key into 0; if all three steps are zero the key stays 17.
    if (startPointProgress != 0) {
      hash = 527 * startPointProgress;
    }

    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }

    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }

    return hash;
  }

  @Override
  public void applyToCanvas(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (!this.hidden) {
      computeBounds(this.bounds2, parentMatrix, false);
      Object shader;
      if (this.gradientType == GradientType.LINEAR) {
        int key = this.getCacheKey();
        // A cached shader is reused whenever the key matches, so it holds the points and colors
        // from the first draw that produced that key.
        shader = (LinearGradient)this.linearCache.get((long)key);
        if (shader == null) {
          PointF startPoint = startPointAnimation.getValueInternal();
          PointF endPoint = endPointAnimation.getValueInternal();
          GradientColors gradientColor = colorsAnimation.getValueInternal();
          int[] colors = gradientColor.colors;
          // resolveColors may overwrite this array in place when a color override of the same
          // length is set.
          colors = resolveColors(colors);
          float[] positions = gradientColor.positions;
          shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
          this.linearCache.put((long)key, (LinearGradient)shader);
        }
      } else {
        int key = this.getCacheKey();
        shader = (RadialGradient)this.radialCache.get((long)key);
        if (shader == null) {
          PointF startPoint = startPointAnimation.getValueInternal();
          PointF endPoint = endPointAnimation.getValueInternal();
          GradientColors gradientColor = colorsAnimation.getValueInternal();
          int[] colors = gradientColor.colors;
          colors = resolveColors(colors);
          float[] positions = gradientColor.positions;
          float x0 = startPoint.x;
          float y0 = startPoint.y;
          float x1 = endPoint.x;
          float y1 = endPoint.y;
          // The radius is the distance between the start and end points, e.g. (0,0) to (3,4) gives
          // 5. The 0.001 floor keeps it positive when the points coincide, because RadialGradient
          // rejects a radius of zero or less.
          float r = Math.max((float)Math.hypot(x1 - x0, y1 - y0), 0.001f);
          shader = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
          this.radialCache.put((long)key, (RadialGradient)shader);
        }
      }

      ((Shader)shader).setLocalMatrix(parentMatrix);
      // The local matrix is set to the parent matrix on every draw, whether the shader is cached
      // or new, so cached shaders keep their points in layer space and follow the current
      // transform.
      this.paint.setShader((Shader)shader);
      super.applyToCanvas(canvas, parentMatrix, parentAlpha);
    }
  }

  public final int[] resolveColors(int[] gradientColors) {
    if (colorCallback != null) {
      // The override must return an Integer[]; any other value type fails this cast with a
      // ClassCastException.
      Integer[] callbackColors = (Integer[])colorCallback.getValueInternal();
      // When the override has the same number of colors, they are copied into the array that was
      // passed in; otherwise a new array of the override's length is returned.
      if (gradientColors.length == callbackColors.length) {
        for(int i = 0; i < gradientColors.length; ++i) {
          gradientColors[i] = callbackColors[i];
        }
      } else {
        gradientColors = new int[callbackColors.length];

        for(int i = 0; i < callbackColors.length; ++i) {
          gradientColors[i] = callbackColors[i];
        }
      }
    }

    return gradientColors;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
