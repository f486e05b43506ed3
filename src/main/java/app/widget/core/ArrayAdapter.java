/*
 * Lets one pool handle several primitive array kinds through a tag, a length, a factory and a
 * per-element byte size.
 */
package app.widget.core;

/** What {@link LruArrayPool} needs to know about one kind of primitive array. */
public interface ArrayAdapter<T> {
    String getTag();

    int getLength(T array);

    T newArray(int length);

    int getElementSize();
}
