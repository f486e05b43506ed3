/*
 * A checked exception that carries only a message; callers must catch or declare it.
 */
package app.widget.core;

/**
 * Thrown when an APK holds no signing block, or none of the blocks asked for.
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
