package app.widget.core;

/**
 * 标记接口
 */
public interface AdLoadSignal {}
