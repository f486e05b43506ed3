/*
 * Declares only AdResultSource, a callback whose load() returns an untyped result.
 */
package app.widget.core;

/**
 * Loads ads from a source; each {@link AdResultSource} loads its result when asked (run through
 * {@link SourceCallable2}).
 */
public class AdSourceLoader {

    public interface AdResultSource {
        Object load();
    }
}
