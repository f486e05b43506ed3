package app.widget.core;

public abstract class Placeholder4 {

    public static Placeholder4 EMPTY = new Placeholder4() {
    };
}
