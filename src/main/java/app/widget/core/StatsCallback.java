package app.widget.core;

/** The caller's statistics hook that a request passes along to where it records failures. */
public interface StatsCallback {
}
