/*
 * Holds a mutable name and value pair; the one-argument constructor leaves value at its decoded
 * default.
 */
package app.widget.core;

public class NamedValue {

    public String name;
    public String value = StringDecoder.decode("");

    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
