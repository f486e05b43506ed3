package app.widget.core;

/**
 * The video player that reports its size and play state.
 */
public interface RealPlayer {
}
