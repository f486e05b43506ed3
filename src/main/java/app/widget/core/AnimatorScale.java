/*
 * Two-state switch value, ON or OFF, with no further data.
 */
package app.widget.core;

/**
 * 系统设置里一个开关的状态：开或关。
 */
public enum AnimatorScale {
    ON,
    OFF
}
