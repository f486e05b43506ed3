package app.widget.core;

/**
 * Told when a {@link ResourceJob} completes or is cancelled ({@link Engine}).
 */
public interface EngineJobListener {
}
