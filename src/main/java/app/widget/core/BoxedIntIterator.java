/*
 * Adapts a primitive int iterator to Iterator<Integer>: subclasses provide hasNext and nextInt,
 * next boxes nextInt's result, and remove always throws UnsupportedOperationException.
 */
package app.widget.core;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BoxedIntIterator implements Iterator<Integer>, KMappedMarker {

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    @NotNull
    public final Integer next() {
        return this.nextInt();
    }

    public abstract int nextInt();
}
