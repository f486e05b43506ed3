/*
 * An AdListenerMarker implementation with no state or behaviour.
 */
package app.widget.core;

public final class EmptyStub implements AdListenerMarker {
    public EmptyStub() {
    }
}
