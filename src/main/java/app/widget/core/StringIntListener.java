/*
 * Single-method callback that receives a text tag and an int for each event.
 */
package app.widget.core;

/**
 * Told when a task's state changes: the task's tag and its new state.
 */
public interface StringIntListener {
    void onEvent(String tag, int state);
}
