package app.widget.core;

/**
 * Button settings handed to {@link PlaybackServiceApi#start}.
 */
public class TaskConfig {
}
