package app.widget.core;

public interface EmptyMarker {
}
