/*
 * Eager singleton, built when the class is initialised; getInstance always returns that one
 * object.
 */
package app.widget.core;

/**
 * The one shared instance the config broadcast reaches for.
 */
public final class SharedList {

    private static final SharedList INSTANCE = new SharedList();

    public static SharedList getInstance() {
        return INSTANCE;
    }
}
