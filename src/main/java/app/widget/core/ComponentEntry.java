/*
 * Mutable holder that pairs an ApiCallback config with a target class and an enabled flag; the
 * two-argument constructor leaves enabled false.
 */
package app.widget.core;

/**
 * 组件配置项。
 */
public class ComponentEntry {
    public ApiCallback config = null;
    public Class<?> targetClass = null;
    public boolean enabled = false;

    public ComponentEntry(ApiCallback config, Class<?> targetClass) {
        this.config = config;
        this.targetClass = targetClass;
    }

    public ComponentEntry(ApiCallback config, Class<?> targetClass, boolean enabled) {
        this.config = config;
        this.targetClass = targetClass;
        this.enabled = enabled;
    }
}
