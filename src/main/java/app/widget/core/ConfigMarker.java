package app.widget.core;

/** Marks a value the image loader keeps among its settings. */
public interface ConfigMarker {
}
