package app.widget.core;

/**
 * 线程池的配置。
 */
public class ThreadPoolConfig {
}
