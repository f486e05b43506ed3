package app.widget.core;

public interface MarkerInterface2 {
}
