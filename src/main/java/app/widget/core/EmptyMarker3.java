package app.widget.core;

/**
 * 通用空标记接口
 */
public interface EmptyMarker3 {
}
