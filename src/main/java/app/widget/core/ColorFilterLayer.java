/*
 * Draws a stroke in a single color that can change over time, with an optional color filter that
 * can be set from outside. The constructor passes the shape's cap, join, miter, opacity, width and
 * dash settings to StrokeContent. It then builds the color animation from the shape, listens to it
 * and registers it with the host layer. On each draw, applyToCanvas sets the inherited paint's
 * color from that animation and applies any filter before handing off to the superclass.
 * addValueCallback lets callers override the color or the filter.
 */
package app.widget.core;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ColorFilterLayer extends StrokeContent {
   public final BaseLayer animationHost;
   public final String layerName;
   @Nullable
   public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation2;
   public final boolean hidden;
   public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation2;

   public ColorFilterLayer(LottieDrawable drawable, BaseLayer layer, StrokeShapeModel shape) {
      super(drawable, layer, shape.capType.toPaintCap(), shape.joinType.toPaintJoin(), shape.miterLimit, shape.opacity, shape.width, shape.lineDashPattern, shape.offset);
      this.animationHost = layer;
      this.layerName = shape.name;
      this.hidden = shape.hidden;
      // The color animation is kept in opacityAnimation2; applyToCanvas reads it as the paint
      // color.
      BaseKeyframeAnimation2<Integer, Integer> colorAnimation = shape.color.createAnimation();
      this.opacityAnimation2 = colorAnimation;
      // Adding this as a listener makes the layer hear when the color animation changes, and the
      // host layer holds the animation as well.
      colorAnimation.listeners.add(this);
      layer.addAnimation(this.opacityAnimation2);
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
      super.addValueCallback(property, callback);
      // A callback for TWO overrides the value of the color animation directly.
      if (property == DrawConstants.TWO) {
         this.opacityAnimation2.setValueCallback((LottieValueCallback<Integer>) callback);
      } else if (property == DrawConstants.defaultFilter) {
         // Any earlier filter animation is taken out of the host layer's list before it is
         // replaced or cleared.
         BaseKeyframeAnimation2<ColorFilter, ColorFilter> previous = this.colorFilterAnimation2;
         if (previous != null) {
            this.animationHost.animations.remove(previous);
         }

         // With a null callback the filter animation is dropped, and applyToCanvas stops setting a
         // color filter on the paint.
         if (callback == null) {
            this.colorFilterAnimation2 = null;
         } else {
            // The callback's value is wrapped as a fixed keyframe, so the filter comes from the
            // callback and not from keyframes.
            BaseKeyframeAnimation2<ColorFilter, ColorFilter> filterAnimation = new StaticValueKeyframe<>((LottieValueCallback<ColorFilter>) callback, null);
            this.colorFilterAnimation2 = filterAnimation;
            filterAnimation.listeners.add(this);
            this.animationHost.addAnimation(this.opacityAnimation2);
         }
      }

   }

   @Override
   public void applyToCanvas(Canvas canvas, Matrix matrix, int alpha) {
      // A hidden shape draws nothing, and the superclass draw is skipped too.
      if (this.hidden) {
         return;
      }
      Paint paint = this.paint;
      // The cast assumes shape.color produced an IntegerKeyframeEvaluator; the color is evaluated
      // at the current keyframe and its interpolated progress.
      IntegerKeyframeEvaluator colorAnimation = (IntegerKeyframeEvaluator) this.opacityAnimation2;
      paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress()));
      BaseKeyframeAnimation2<ColorFilter, ColorFilter> filterAnimation = this.colorFilterAnimation2;
      if (filterAnimation != null) {
         this.paint.setColorFilter(filterAnimation.getValueInternal());
      }

      // The superclass draws the stroke with the paint prepared above and the given alpha.
      super.applyToCanvas(canvas, matrix, alpha);
   }

   @Override
   public String getName() {
      return this.layerName;
   }
}
