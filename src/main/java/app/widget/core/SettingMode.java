/*
 * Holds a single constant, so the mode has only one value.
 */
package app.widget.core;

/**
 * The mode kept under {@link ConfigKeys#modeOption}.
 */
public enum SettingMode {
    DEFAULT
}
