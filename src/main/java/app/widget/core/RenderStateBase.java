package app.widget.core;

/**
 * Base type of {@link RenderState}; it declares no members.
 */
public interface RenderStateBase {
}
