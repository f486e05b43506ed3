package app.widget.core;

/**
 * Told of a video player's playback events (a {@link PlayerListener} is one).
 */
public interface PlaybackEventListener {
}
