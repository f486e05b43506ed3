/*
 * Marker interface with no members, parameterized by a ByteSource subtype.
 */
package app.widget.core;

public interface ContentHolder<T extends ByteSource> {
}
