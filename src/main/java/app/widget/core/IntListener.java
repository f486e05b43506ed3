package app.widget.core;

/**
 * Callback that receives a single integer value.
 */
public interface IntListener {
    /**
     * Called with an integer value.
     *
     * @param value the value
     */
    void onValue(int value);
}
