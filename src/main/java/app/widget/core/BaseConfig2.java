package app.widget.core;

/**
 * Base of the {@link Config} singleton.
 */
public abstract class BaseConfig2 {
}
