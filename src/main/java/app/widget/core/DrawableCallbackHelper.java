/*
 * Listens to a layer's visibility animation and mirrors its value into the layer's visible flag,
 * redrawing only when the flag flips.
 */
package app.widget.core;

public class DrawableCallbackHelper implements BaseKeyframeAnimation2.AnimationListener {
    public final BaseLayer host;

    public DrawableCallbackHelper(BaseLayer host) {
        this.host = host;
    }

    @Override
    public void onValueChanged() {
        // Only an exact 1.0 counts as visible, so a value of 0.5 or 0.99 hides the layer.
        boolean shouldBeVisible = host.visibilityAnimation.getFloatValue() == 1.0F;
        // Invalidating only on a real change avoids a redraw on every animation tick.
        if (shouldBeVisible != host.visible) {
            host.visible = shouldBeVisible;
            host.drawable.invalidateSelf();
        }
    }
}
