/*
 * Single callback receiving an off flag and the AnimatorScale state together.
 */
package app.widget.core;

/**
 * 系统设置变化的监听者：收到开关是否关闭，以及它的状态。
 */
public interface RunnableTask {
    void onSettingChanged(boolean off, AnimatorScale state);
}
