/*
 * Has a single constant, DEFAULT, so no other popup animation can be selected.
 */
package app.widget.core;

/**
 * How a popup animates in ({@link PopupOptions#animationStyle}).
 */
public enum AnimationStyle {
    DEFAULT
}
