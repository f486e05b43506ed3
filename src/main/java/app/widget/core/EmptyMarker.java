package app.widget.core;

// 空白的接口定义
public interface EmptyMarker {
}
