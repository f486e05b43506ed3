/*
 * Marker interface that joins KeyPathTarget and AnimationDrawable into one type and adds no
 * members.
 */
package app.widget.core;

public interface AdInteractionCallback extends KeyPathTarget, AnimationDrawable {
}
