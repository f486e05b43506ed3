/*
 * Draws a solid-color rectangle layer of the model's width and height. The model color's alpha is
 * scaled by the transform opacity and the parent alpha. An optional color filter comes from a
 * value callback, and bounds are reported from the same rectangle.
 */
package app.widget.core;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class SolidLayer extends BaseLayer {
	public final RectF     rect         = new RectF();
	public final Paint     fillPaint    = new CompatPaint();
	/**
	 * Scratch buffer for the four rectangle corners as x and y pairs.
	 */
	public final float[]   points       = new float[8];
	public final Path      path         = new Path();
	public final Layer     layerModel;
	@Nullable
	public       BaseKeyframeAnimation2<ColorFilter, ColorFilter>
			colorFilterAnimation;

	public SolidLayer(LottieDrawable lottieDrawable, Layer layerModel) {
		super(lottieDrawable, layerModel);
		this.layerModel = layerModel;
		// The start alpha is only a placeholder; drawLayer sets the real alpha before every draw.
		fillPaint.setAlpha(0);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(layerModel.solidColor);
	}

	@Override
	public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
		// Transform properties are handled first; only the filter property is also handled here.
		transform.applyValueCallback(property, callback);
		if (property == DrawConstants.defaultFilter) {
			if (callback == null) {
				colorFilterAnimation = null;
			} else {
				colorFilterAnimation = new StaticValueKeyframe(callback, null);
			}
		}
	}

	@Override
	public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		int alpha = Color.alpha(layerModel.solidColor);
		// A fully transparent color skips all work, whatever the opacity or parent alpha.
		if (alpha == 0) {
			return;
		}

		int opacity =
				transform.opacity == null ? 100 : transform.opacity.getValueInternal();
		// For example, color alpha 255, opacity 50 and parentAlpha 255 give 255 * 0.5 * 1 = 127.5,
		// which truncates to 127.
		alpha = (int) (alpha / 255f * opacity / 100f * (parentAlpha / 255f) * 255f);
		fillPaint.setAlpha(alpha);

		if (colorFilterAnimation != null) {
			fillPaint.setColorFilter(colorFilterAnimation.getValueInternal());
		}
		// Integer truncation can still reach 0 here, and then nothing is drawn.
		if (alpha > 0) {
			points[0] = 0;
			points[1] = 0;
			points[2] = layerModel.solidWidth;
			points[3] = 0;
			points[4] = layerModel.solidWidth;
			points[5] = layerModel.solidHeight;
			points[6] = 0;
			points[7] = layerModel.solidHeight;
			// All four corners are mapped rather than the rect, so rotation and skew produce the
			// true quadrilateral, not an axis-aligned box.
			parentMatrix.mapPoints(points);
			path.reset();
			path.moveTo(points[0], points[1]);
			path.lineTo(points[2], points[3]);
			path.lineTo(points[4], points[5]);
			path.lineTo(points[6], points[7]);
			path.lineTo(points[0], points[1]);
			path.close();
			canvas.drawPath(path, fillPaint);
		}
	}

	@Override
	public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		// The super call runs first; outBounds is then set from the solid rect mapped through
		// boundsMatrix, replacing what the super call set.
		super.getBounds(outBounds, parentMatrix, applyParents);

		rect.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
		boundsMatrix.mapRect(rect);
		outBounds.set(rect);

	}

}
