package app.widget.core;

/**
 * The owner a {@link NamePatternFilter} is made for.
 */
public interface FilterHost {
}
