/*
 * Eager singleton: the single instance is built when the class loads, and getInstance always
 * returns that same object.
 */
package app.widget.core;

/**
 * The one user-session instance the app's broadcast reaches for.
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }
}
