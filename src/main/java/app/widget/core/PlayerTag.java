package app.widget.core;

/**
 * The tag a video player reports its visibility under.
 */
public interface PlayerTag {
}
