/*
 * Final, empty implementation of AdMarker with no fields or methods.
 */
package app.widget.core;

public final class DefaultAdMarker implements AdMarker {
}
