package app.widget.core;

public interface StateListener {
    void onStateChanged(boolean success, int code);
}
