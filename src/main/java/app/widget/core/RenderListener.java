package app.widget.core;

/**
 * Told of a video player's rendering (a {@link PlayerListener} is one).
 */
public interface RenderListener {
}
