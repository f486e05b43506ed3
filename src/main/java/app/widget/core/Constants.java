/*
 * Holds a shared default key string, decoded once when the class loads.
 */
package app.widget.core;

public class Constants {
    public static final String DEFAULT_KEY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }
}
