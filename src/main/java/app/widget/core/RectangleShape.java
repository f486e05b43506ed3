/*
 * Holds a rectangle's animated position, size and rotation, with its name and hidden flag, and
 * turns them into drawing content. createAnimation builds a RoundedRectangleContent from the
 * drawable, the layer and this model.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements AnimationFactory {
  public final String name;
  public final KeyframeProvider<PointF, PointF> position;
  public final FloatKeyframe size;
  public final ItemValue rotation;
  public final boolean hidden;

  public RectangleShape(String name, KeyframeProvider<PointF, PointF> position,
                     FloatKeyframe size, ItemValue rotation, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.rotation = rotation;
    this.hidden = hidden;
  }

  /**
   * Builds new content on each call; the model keeps no reference to it.
   */
  @Override public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
    return new RoundedRectangleContent(drawable, layer, this);
  }

  @Override public String toString() {
    return StringDecoder.decode("") + position + StringDecoder.decode("") + size + "";
  }
}
