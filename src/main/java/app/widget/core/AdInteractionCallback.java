package app.widget.core;

public interface AdInteractionCallback extends KeyPathElement, NamedNode {
}
