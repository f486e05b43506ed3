package app.widget.core;

/**
 * A type that declares members (classes, packages).
 */
public interface DeclarationContainer {
}
