/*
 * Marker interface that adds nothing to RenderStateBase beyond this type name.
 */
package app.widget.core;

public interface RenderState extends RenderStateBase {
}
