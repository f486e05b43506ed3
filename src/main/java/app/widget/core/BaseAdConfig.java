package app.widget.core;

/**
 * 广告配置的基类。
 */
public abstract class BaseAdConfig {
}
