package app.widget.core;

public final class NoOpCallback2 implements Marker11 {
}
