/*
 * A static method that does nothing, for callers that need an empty action.
 */
package app.widget.core;

/**
 * 空方法.
 */
public final class NoOpKt {
   public static final void doNothing() {
   }
}
