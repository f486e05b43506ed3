package app.widget.core;

@Deprecated
public interface DeprecatedCallback extends Initializer, ContextRegistrar {
}
