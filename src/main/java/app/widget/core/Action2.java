package app.widget.core;

public interface Action2 {
    void invoke();
}
