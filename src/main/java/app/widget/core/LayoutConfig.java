/*
 * Keeps no state; the constructor ignores its config source and both heights.
 */
package app.widget.core;

public class LayoutConfig {

    public LayoutConfig(ConfigSource map, int height, int keyboardHeight) {
    }
}
