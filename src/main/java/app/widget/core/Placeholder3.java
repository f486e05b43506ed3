package app.widget.core;

public final class Placeholder3 {
}
