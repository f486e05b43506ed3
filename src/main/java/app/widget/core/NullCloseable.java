/*
 * Closeable whose close always throws a NullPointerException, because `throw null` does so.
 */
package app.widget.core;

import java.io.Closeable;

public class NullCloseable implements Closeable {

    @Override
    public void close() {
        throw null;
    }
}
