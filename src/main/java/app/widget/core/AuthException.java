/*
 * Checked exception for credential failures, carrying only a message.
 */
package app.widget.core;

/**
 * Credentials could not be had or made.
 */
public class AuthException extends Exception {
    public static final long serialVersionUID = 1L;

    public AuthException(String message) {
        super(message);
    }
}
